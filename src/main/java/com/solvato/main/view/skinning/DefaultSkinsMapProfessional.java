package com.solvato.main.view.skinning;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import solvato.SkinXStream;

/**
 * This class is a data object which keeps track of the Default Skins Map for
 * SolvaToProfessional. It also has a static field instance to hold a Singleton
 * Object of the class itself, which can be retrieved via the getInstance method.
 */
public class DefaultSkinsMapProfessional extends HashMap {

	/**
	 * Singleton instance.
	 */
	public static DefaultSkinsMapProfessional instance;

	/**
	 * File name of the default skins XML.
	 */
	private static final String skinFile = "defaultSkinsProfessional.xml";
	
	/**
	 * Logger.
	 */
	private static Logger logger = Logger.getLogger(DefaultSkinsMapProfessional.class.getName());

	/**
	 * Returns the Singleton instance of the class. If it has never been
	 * accessed before, it will try to load the xml data .
	 * 
	 * @return The Defaultspecification
	 */
	public static DefaultSkinsMapProfessional getInstance() {

		// The public instance field can be reassigned from outside; null makes the next call
		// rebuild the map.
		if (null == instance) {
			
			try {
				// Reads the classpath resource. A file written by createDefaultMap(true) is only
				// seen if res/skins on disk is on the classpath.
				instance = (DefaultSkinsMapProfessional) SkinXStream
						.getXStream()
						.fromXML(
								DefaultSkinsMapProfessional.class
										.getResourceAsStream("/res/skins/defaultSkinsProfessional.xml"));

			} catch (Exception e) {
				// Any exception, including a ClassCastException when the XML holds another type,
				// falls back to the built-in map, which is not saved.
				logger.log(Level.WARNING,"", e);
				instance = new DefaultSkinsMapProfessional();
				instance.createDefaultMap(false);

			}
		}
		return instance;
	}

	/**
	 * Constructor.
	 */
	private DefaultSkinsMapProfessional() {
		
		// Don't allow instantiation.
	}

	/**
	 * Private method that initializes the Default Specifications for SolvaToProfessional.
	 * 
	 * @param save
	 *            whether to persist the initialized data.
	 */
	private void createDefaultMap(boolean save) {

		DefaultSkin defaultSkin;

		// Seven sizes with distinct keys, so no entry overwrites another. HashMap keeps no
		// insertion order, so the order of these calls does not matter.
		defaultSkin = new DefaultSkin(1024, 768, "skinUM21_pro_1024.jar");
		putSkin(defaultSkin);

		defaultSkin = new DefaultSkin(1280, 1024, "skinUM21_pro_1280x1024.jar");
		putSkin(defaultSkin);

		defaultSkin = new DefaultSkin(1280, 800, "skinUM21_pro_1280x800.jar");
		putSkin(defaultSkin);

		defaultSkin = new DefaultSkin(1680, 1050, "skinUM21_pro_1680x1050.jar");
		putSkin(defaultSkin);

		defaultSkin = new DefaultSkin(1440, 900, "skinUM21_pro_1440x900.jar");
		putSkin(defaultSkin);

		defaultSkin = new DefaultSkin(800, 600, "skinUM21_pro_800x600.jar");
		putSkin(defaultSkin);
		// 1024x600 reuses the 800x600 jar. Keys come from the dimensions, not the jar name, so
		// both entries stay.
		defaultSkin = new DefaultSkin(1024, 600, "skinUM21_pro_800x600.jar");
		putSkin(defaultSkin);


		if (save) {
			try {
				// Writes relative to the working directory under the name in skinFile. getInstance
				// repeats that name literally, so a rename has to change both places.
				SkinXStream.getXStream().toXML(this, new FileOutputStream(
						"res/skins/" + skinFile));
			} catch (FileNotFoundException e) {
				logger.log(Level.WARNING,"", e);
			}
		}

	}

	/**
	 * Puts a <code>DefaultSkin</code> object into the Defaultspecifications Map.
	 * 
	 * @param defaultSkin
	 *            The <code>DefaultSkin</code> object.
	 */
	private void putSkin(DefaultSkin defaultSkin) {
		// The key is width "x" height, e.g. 1280 and 800 give "1280x800", the key that main looks
		// up.
		put(defaultSkin.getWidth() + "x" + defaultSkin.getHeight(),
				defaultSkin);
	}

	/**
	 * For test purposes.
	 * 
     * @param args whatever
	 */
	public static void main(String[] args) {

		DefaultSkinsMapProfessional defaultSkinsProfessional;

		defaultSkinsProfessional = new DefaultSkinsMapProfessional();
		// Writes the XML file before getInstance reads the classpath copy.
		defaultSkinsProfessional.createDefaultMap(true);

		DefaultSkinsMapProfessional mapProfessional = DefaultSkinsMapProfessional.getInstance();

		System.out.println("mapProfessional = " + mapProfessional);

		DefaultSkin defaultSkin = (DefaultSkin) mapProfessional.get("1280x800");

		System.out.println("defaultSkin = " + defaultSkin);
	}

}
