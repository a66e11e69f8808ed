package com.solvato.main.view.skinning;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import solvato.SkinXStream;

/**
 * This class is a data object which keeps track of the Default Skins Map for
 * SolvaToFree. It also has a static field instance to hold a Singleton
 * Object of the class itself, which can be retrieved via the getInstance method.
 */
public class DefaultSkinsMapFree_25 extends HashMap {

	/**
	 * Singleton instance.
	 */
	public static DefaultSkinsMapFree_25 instance;

	/**
	 * File name of the default skins XML.
	 */
	private static final String skinFile = "defaultSkinsFree_25.xml";
	
	/**
	 * Logger.
	 */
	private static Logger logger = Logger.getLogger(DefaultSkinsMapFree_25.class.getName());

	/**
	 * Returns the Singleton instance of the class. If it has never been
	 * accessed before, it will try to load the xml data .
	 * 
	 * @return The Defaultspecification
	 */
	public static DefaultSkinsMapFree_25 getInstance() {

		// The public instance field can be reassigned elsewhere; null makes the next call build
		// the map again.
		if (null == instance) {
			
			try {
				// Reads the classpath resource. The file saved by createDefaultMap(true) only
				// shows up here if res/skins on disk is on the classpath.
				instance = (DefaultSkinsMapFree_25) SkinXStream
						.getXStream()
						.fromXML(
								DefaultSkinsMapFree_25.class
										.getResourceAsStream("/res/skins/defaultSkinsFree_25.xml"));

			} catch (Exception e) {
				// Any exception, including a ClassCastException when the XML holds another type,
				// falls back to the built-in map, which is not saved.
				logger.log(Level.WARNING,"", e);
				instance = new DefaultSkinsMapFree_25();
				instance.createDefaultMap(false);
				
			}
		}
		return instance;
	}

	/**
	 * Constructor.
	 */
	private DefaultSkinsMapFree_25() {
		
		// Don't allow instantiation.
	}

	/**
	 * Private method that initializes the Default Specifications for SolvaToFree.
	 * 
	 * @param save
	 *            whether to persist the initialized data.
	 */
	private void createDefaultMap(boolean save) {

		DefaultSkin defaultSkin;

		defaultSkin = new DefaultSkin(1024, 768, "skinUM25_free_1024.jar");
		putSkin(defaultSkin);
		if (save) {
			try {
				// Saves relative to the working directory under the name in skinFile. getInstance
				// spells the same name out again, so a rename must touch both places.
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
		// The key is width "x" height, e.g. 1024 and 768 give "1024x768". A later skin with the
		// same size replaces the earlier one.
		put(defaultSkin.getWidth() + "x" + defaultSkin.getHeight(),
				defaultSkin);
	}

	/**
	 * For test purposes.
	 * 
     * @param args whatever
	 */
	public static void main(String[] args) {

		DefaultSkinsMapFree_25 defaultSkinsFree;

		defaultSkinsFree = new DefaultSkinsMapFree_25();
		// Saves the XML file before getInstance reads the classpath copy.
		defaultSkinsFree.createDefaultMap(true);

		DefaultSkinsMapFree_25 mapFree = DefaultSkinsMapFree_25.getInstance();

		System.out.println("mapProfessional = " + mapFree);

		// "1024x768" is the only key that the built-in map holds.
		DefaultSkin defaultSkin = (DefaultSkin) mapFree.get("1024x768");

		System.out.println("defaultSkin = " + defaultSkin);

	}
}
