/*
 * Part of the stand-in for JSX (Java Serialization to XML, not served by any registry): the XStream
 * set-up that ObjIn and ObjOut share.
 */
package JSX;

import javax.swing.KeyStroke;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.converters.basic.AbstractSingleValueConverter;

/**
 * The shared XStream: the program's own classes are allowed, key strokes are written as their
 * KeyStroke text ("ctrl pressed A").
 */
final class XStreams {

	static final XStream XSTREAM = create();

	private XStreams() {
	}

	private static XStream create() {
		XStream xstream = new XStream();
		xstream.allowTypesByWildcard(new String[] { "solvato.**", "com.solvato.**" });
		xstream.allowTypeHierarchy(KeyStroke.class);
		xstream.registerConverter(new KeyStrokeConverter());
		return xstream;
	}

	/** Writes a key stroke as the text KeyStroke.getKeyStroke(String) reads back. */
	private static final class KeyStrokeConverter extends AbstractSingleValueConverter {

		public boolean canConvert(Class type) {
			return type == KeyStroke.class;
		}

		public String toString(Object obj) {
			return obj.toString();
		}

		public Object fromString(String str) {
			return KeyStroke.getKeyStroke(str);
		}
	}
}
