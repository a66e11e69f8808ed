/*
 * Supplies one shared map of default skins for the professional layout, keyed by screen size such
 * as "1280x800", with DefaultSkin values. getInstance first tries to rebuild the map from an XML
 * resource on the classpath, read through SkinXStream. If that fails, it fills a fresh map in code
 * with createDefaultMap. main works the other way round: it builds the map in code, writes it out
 * as XML, then loads the shared instance and looks up one entry.
 */
package com.solvato.main.view.skinning;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import solvato.SkinXStream;

public class DefaultSkinsMapProfessional_25 extends HashMap
{
    public static DefaultSkinsMapProfessional_25 instance;
    private static final String skinFile = "defaultSkinsProfessional_25.xml";


    private static Logger logger = Logger.getLogger(DefaultSkinsMapProfessional_25.class.getName());

    public static DefaultSkinsMapProfessional_25 getInstance()
    {
        if (instance == null)
        {
            try
            {
                // Any exception thrown while reading the resource or casting the result drops into
                // the fallback below.
                instance = (DefaultSkinsMapProfessional_25) SkinXStream.getXStream().fromXML(DefaultSkinsMapProfessional_25.class.getResourceAsStream("/res/skins/" + skinFile));
            }
            catch (Exception ex)
            {
            	logger.log(Level.WARNING, "", ex);
                instance = new DefaultSkinsMapProfessional_25();
                // Passing false stops the fallback from writing XML, so getInstance never writes
                // to the file system.
                instance.createDefaultMap(false);
            }
        }

        return instance;
    }

    private DefaultSkinsMapProfessional_25()
    {
    }

    private void createDefaultMap(boolean writeXML)
    {
    	putSkin(new DefaultSkin(1024, 768, "skinUM25_pro_1024.jar"));
    	putSkin(new DefaultSkin(1280, 1024, "skinUM25_pro_1280x1024.jar"));
    	putSkin(new DefaultSkin(1280, 800, "skinUM25_pro_1280x800.jar"));
    	putSkin(new DefaultSkin(1680, 1050, "skinUM25_pro_1680x1050.jar"));
    	putSkin(new DefaultSkin(1440, 900, "skinUM25_pro_1440x900.jar"));
    	putSkin(new DefaultSkin(800, 600, "skinUM25_pro_800x600.jar"));
    	putSkin(new DefaultSkin(1024, 600, "skinUM25_pro_800x600.jar"));
    	
        //XML schreiben
        try
        {
        	if (writeXML)
        	{
                // The output path is relative to the working directory, unlike the classpath
                // lookup in getInstance.
                SkinXStream.getXStream().toXML(this, new FileOutputStream("res/skins/" + skinFile));
        	}
        }
        catch (FileNotFoundException ex)
        {
        	logger.log(Level.WARNING, "", ex);
        }
    }

    private void putSkin(DefaultSkin skin)
    {
    	// The key is width, "x", height; for example, 1280 and 800 give "1280x800", the form main
    	// looks up. A second skin with the same size replaces the first.
    	put(skin.getWidth() + "x" + skin.getHeight(), skin);
    }
    
    public static void main(String[] args)
    {
        DefaultSkinsMapProfessional_25 m1 = new DefaultSkinsMapProfessional_25();
        m1.createDefaultMap(true);

        DefaultSkinsMapProfessional_25 mapProfessional;

        mapProfessional = DefaultSkinsMapProfessional_25.getInstance();
        System.out.println("mapProfessional = " + mapProfessional);

        DefaultSkin defaultSkin;
        defaultSkin = (DefaultSkin) mapProfessional.get("1280x800");
        System.out.println("defaultSkin = " + defaultSkin);
    }
}
