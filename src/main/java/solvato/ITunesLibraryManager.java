package solvato;

import java.io.File;
import java.util.ArrayList;
import java.util.logging.Logger;

/**
 * Access to the user's iTunes library: where its XML file lies, and its playlists and tracks once loaded.
 */
public final class ITunesLibraryManager {

	private static ITunesLibraryManager instance;
	private static File libraryFile;
	private static Logger logger = Logger.getLogger(ITunesLibraryManager.class.getName());

	private Library library = new Library();

	private ITunesLibraryManager() {
		initialize();
	}

	public static synchronized ITunesLibraryManager getInstance() {
		if (instance == null) {
			instance = new ITunesLibraryManager();
		}
		return instance;
	}

	/**
	 * Looks up the default location of the iTunes library file in the user's music folder.
	 */
	public static synchronized void initialize() {
		if (libraryFile != null) {
			return;
		}
		String home = System.getProperty("user.home");
		String[] folders = { "Music", "My Documents" + File.separator + "My Music", "My Music" };
		String[] names = { "iTunes Music Library.xml", "iTunes Library.xml" };
		for (String folder : folders) {
			for (String name : names) {
				File f = new File(home + File.separator + folder + File.separator + "iTunes" + File.separator + name);
				if (f.isFile()) {
					libraryFile = f;
					return;
				}
			}
		}
		libraryFile = new File(home + File.separator + "Music" + File.separator + "iTunes" + File.separator + names[0]);
		logger.fine("No iTunes library found, default: " + libraryFile);
	}

	/**
	 * Returns the default location of the iTunes library file.
	 */
	public static File getLibraryFile() {
		initialize();
		return libraryFile;
	}

	/**
	 * Reads the given library file; <code>true</code> if it could be read.
	 */
	public final boolean loadLibrary(File file) {
		library = new Library();
		LibraryParser parser = new LibraryParser(library, file);
		parser.load();
		return parser.isLoaded();
	}

	public final ArrayList<Playlist> getPlaylists() {
		return (ArrayList<Playlist>) library.playlists;
	}

	/**
	 * Returns the loaded playlist with the given id, or <code>null</code>.
	 */
	public final Playlist getPlaylistById(int id) {
		for (Object o : library.playlists) {
			Playlist playlist = (Playlist) o;
			if (playlist.getPlaylistId() == id) {
				return playlist;
			}
		}
		return null;
	}

	/**
	 * Returns the loaded tracks ({@link solvato.itunes.Track}); playlists refer to them by index.
	 */
	public final ArrayList getTracks() {
		return library.tracks;
	}
}
