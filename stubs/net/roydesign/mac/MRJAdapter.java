/*
 * Stand-in for net.roydesign.mac.MRJAdapter (MRJAdapter is not served by any registry): the Mac OS
 * application menu and Finder events and the folder lookup. Only Mac OS fires these events, so here
 * the listeners are kept and never told.
 */
package net.roydesign.mac;

import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/**
 * Hooks into the Mac OS application events.
 */
public class MRJAdapter {

	/** Domain constant of the user's own folders (kUserDomain). */
	private static final short USER_DOMAIN = -32763;
	/** Folder type of the user's music folder (kMusicDocumentsFolderType, 'µdoc'). */
	private static final int MUSIC_FOLDER_TYPE = -1251709085;

	private static final List<ActionListener> openDocumentListeners = new ArrayList<ActionListener>();
	private static final List<ActionListener> quitApplicationListeners = new ArrayList<ActionListener>();
	private static final List<ActionListener> aboutListeners = new ArrayList<ActionListener>();
	private static final List<ActionListener> preferencesListeners = new ArrayList<ActionListener>();

	private MRJAdapter() {
	}

	public static synchronized void addOpenDocumentListener(ActionListener listener) {
		openDocumentListeners.add(listener);
	}

	public static synchronized void addQuitApplicationListener(ActionListener listener) {
		quitApplicationListeners.add(listener);
	}

	public static synchronized void addAboutListener(ActionListener listener) {
		aboutListeners.add(listener);
	}

	public static synchronized void addPreferencesListener(ActionListener listener) {
		preferencesListeners.add(listener);
	}

	/**
	 * Finds a special folder of Mac OS. Only the user's music folder (~/Music) is known here.
	 *
	 * @throws FileNotFoundException if the folder is unknown or doesn't exist and create is false
	 */
	public static File findFolder(short domain, int type, boolean create) throws FileNotFoundException {
		if (domain != USER_DOMAIN || type != MUSIC_FOLDER_TYPE) {
			throw new FileNotFoundException("Unknown folder: domain " + domain + ", type " + type);
		}
		File folder = new File(System.getProperty("user.home"), "Music");
		if (!folder.exists() && !(create && folder.mkdirs())) {
			throw new FileNotFoundException(folder.getPath());
		}
		return folder;
	}
}
