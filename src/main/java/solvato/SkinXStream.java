/*
 * Holds one XStream instance, built once when the class loads, that reads XML through the DOM
 * driver.
 */
package solvato;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;
import com.solvato.main.view.skinning.DefaultSkin;
import com.solvato.main.view.skinning.DefaultSkinsMapProfessional;

/**
 * Shared XStream instance configured with the default skin aliases.
 */
public final class SkinXStream
{
    private static XStream xstream;

    static
    {
        xstream = new XStream(new DomDriver());
        // Default security rejects types that are not explicitly allowed. The next two lines
        // permit the two skin classes and every type in DefaultSkin's package.
        XStream.setupDefaultSecurity(xstream);
        xstream.allowTypes(new Class[] { DefaultSkin.class, DefaultSkinsMapProfessional.class });
        xstream.allowTypesByWildcard(new String[] { DefaultSkin.class.getPackage().getName() + ".*" });
        // These aliases let the XML elements "defaultskin" and "defaultskins" map to those
        // classes.
        xstream.alias("defaultskin", DefaultSkin.class);
        xstream.alias("defaultskins", DefaultSkinsMapProfessional.class);
    }

   
    /**
     * Every caller receives the same configured instance.
     */
    public static XStream getXStream()
    {
        return xstream;
    }
}
