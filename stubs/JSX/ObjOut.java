/*
 * Stand-in for JSX.ObjOut (JSX, Java Serialization to XML, is not served by any registry): writes an
 * object as XML, handed on to XStream.
 */
package JSX;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.Writer;
import java.util.logging.Level;
import java.util.logging.Logger;

import com.thoughtworks.xstream.XStreamException;

/**
 * Writes an object as XML, to be read back by {@link ObjIn}.
 */
public class ObjOut {

	private static final Logger logger = Logger.getLogger(ObjOut.class.getName());

	private final Writer writer;

	public ObjOut(Writer writer) {
		this.writer = writer;
	}

	public void writeObject(Object obj) throws IOException {
		try {
			XStreams.XSTREAM.toXML(obj, writer);
		} catch (XStreamException e) {
			throw new IOException(e.getMessage(), e);
		}
		writer.flush();
		// a PrintWriter keeps its errors to itself
		if (writer instanceof PrintWriter && ((PrintWriter) writer).checkError()) {
			throw new IOException("Write error");
		}
	}

	public void close() {
		try {
			writer.close();
		} catch (IOException e) {
			logger.log(Level.FINE, "", e);
		}
	}
}
