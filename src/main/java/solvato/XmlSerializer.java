package solvato;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.util.logging.Level;
import java.util.logging.Logger;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;

/**
 * Reads and writes objects as XML with XStream.
 */
public final class XmlSerializer {
    private static Logger logger = Logger.getLogger(XmlSerializer.class.getName());

    private static XStream xstream;

    static {
        xstream = new XStream(new DomDriver());
        // the served XStream reads only the types it is allowed to
        xstream.allowTypesByWildcard(new String[] {"solvato.**", "com.solvato.**"});
    }

    private XmlSerializer() {
    }

    /**
     * Reads an object from its XML form.
     *
     * @param xml the XML text
     * @return the object
     */
    public static Object fromXml(String xml) {
        return xstream.fromXML(xml);
    }

    /**
     * Saves the AGC settings to a file.
     *
     * @param f the file
     * @param settings the settings
     * @return true if the file was written
     */
    public static boolean saveSettings(File f, AgcSettings settings) {
        try {
            Writer writer = new OutputStreamWriter(new FileOutputStream(f), "UTF-8");
            try {
                xstream.toXML(settings, writer);
            } finally {
                writer.close();
            }
            return true;
        } catch (Exception e) {
            logger.log(Level.WARNING, "Couldn't save settings to " + f, e);
            return false;
        }
    }

    /**
     * Loads AGC settings from a file.
     *
     * @param f the file
     * @return the settings, or null if the file can't be read
     */
    public static AgcSettings loadSettings(File f) {
        try {
            Reader reader = new InputStreamReader(new FileInputStream(f), "UTF-8");
            try {
                return (AgcSettings) xstream.fromXML(reader);
            } finally {
                reader.close();
            }
        } catch (Exception e) {
            logger.log(Level.WARNING, "Couldn't load settings from " + f, e);
            return null;
        }
    }
}
