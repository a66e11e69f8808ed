package com.solvato.main.view.skinning;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import solvato.SkinXStream;

/**
 * This class is a data object which keeps track of the Default Skins Map for
 * SolvaToBasic. It also has a static field instance to hold a Singleton
 * Object of the class itself, which can be retrieved via the getInstance method.
 */
public class DefaultSkinsMapBasic_25 extends HashMap {

	/**
	 * Singleton instance.
	 */
	public static DefaultSkinsMapBasic_25 instance;

	/**
	 * File name of the default skins XML.
	 */
	private static final String skinFile = "defaultSkinsBasic_25.xml";
	
	/**
	 * Logger.
	 */
	private static Logger logger = Logger.getLogger(DefaultSkinsMapBasic_25.class.getName());

	/**
	 * Returns the Singleton instance of the class. If it has never been
	 * accessed before, it will try to load the xml data .
	 * 
	 * @return The Defaultspecification
	 */
	public static DefaultSkinsMapBasic_25 getInstance() {

		// The public instance field can be set from outside; null makes the next call build the
		// map again.
		if (null == instance) {
			
			try {
				// Loads from the classpath. A file saved by createDefaultMap(true) is only visible
				// if res/skins on disk is on the classpath.
				instance = (DefaultSkinsMapBasic_25) SkinXStream
						.getXStream()
						.fromXML(
								DefaultSkinsMapBasic_25.class
										.getResourceAsStream("/res/skins/defaultSkinsBasic_25.xml"));
			} catch (Exception e) {
				
				// Any exception, including a ClassCastException when the XML holds another type,
				// falls back to the built-in map, which is not saved.
				logger.log(Level.WARNING,"", e);
				instance = new DefaultSkinsMapBasic_25();
				instance.createDefaultMap(false);
			}
		}
		return instance;
	}

	/**
	 * Constructor.
	 */
	private DefaultSkinsMapBasic_25() {
		
		// Don't allow instantiation.
	}

	/**
	 * Private method that initializes the Default Specifications for
	 * SolvaToBasic.
	 * 
	 * @param save whether to persist the initialized data.
	 */
	private void createDefaultMap(boolean save) {

		DefaultSkin defaultSkin;

		defaultSkin = new DefaultSkin(1024, 768, "skinUM25_basic_1024.jar");
		putSkin(defaultSkin);
		if (save) {
			try {
				// Saves relative to the working directory under the name in skinFile. getInstance
				// repeats the name literally, so a rename must change both places.
				SkinXStream.getXStream().toXML(this, new FileOutputStream(
						"res/skins/" + skinFile));
			} catch (FileNotFoundException e) {
				logger.log(Level.WARNING,"", e);
			}
		}
	}

	/**
	 * Puts a <code>DefaultSkin</code> object into the Defaultspecifications
	 * Map.
	 * 
	 * @param defaultSkin
	 *            The <code>DefaultSkin</code> object.
	 */
	private void putSkin(DefaultSkin defaultSkin) {
		// The key is width "x" height, e.g. 1024 and 768 give "1024x768". A second skin of the
		// same size replaces the first.
		put(defaultSkin.getWidth() + "x" + defaultSkin.getHeight(),
				defaultSkin);
	}

	/**
	 * For test purposes.
	 * 
     * @param args whatever
	 */
	public static void main(String[] args) {

		DefaultSkinsMapBasic_25 defaultSkinsBasic;
		defaultSkinsBasic = new DefaultSkinsMapBasic_25();
		// Writes the XML file first, then getInstance reads whatever copy is on the classpath.
		defaultSkinsBasic.createDefaultMap(true);

		DefaultSkinsMapBasic_25 mapBasic = DefaultSkinsMapBasic_25.getInstance();

		mapBasic.get("1280x800");

	}
}
