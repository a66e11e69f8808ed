/*
 * Creates one XStream instance at class load, using the DOM parser, and hands the same object to
 * every caller. The element name "genres" maps to Genre, and Genre is added to the types XStream
 * will accept.
 */
package solvato;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;

public final class XStreamHolder {

    private static XStream xstream;

    static {
        xstream = new XStream(new DomDriver());
        xstream.alias("genres", Genre.class);
        // Explicitly allows Genre objects to be created when reading XML.
        xstream.allowTypes(new Class[] { Genre.class });
    }

    public static XStream getXStream() {
        return xstream;
    }
}
