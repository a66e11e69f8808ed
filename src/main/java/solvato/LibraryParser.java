package solvato;

import java.io.File;
import java.util.HashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import solvato.itunes.Track;

/**
 * Reads an iTunes library XML file (a property list) into a {@link Library}: the "Tracks" dictionary
 * becomes the track list, the "Playlists" array the playlists with the indices of their tracks.
 */
public final class LibraryParser {

	/** {@link #status} after a successful {@link #load()}. */
	public static final int STATUS_OK = 0;
	/** {@link #status} if the file is not an iTunes library. */
	public static final int STATUS_BAD_FORMAT = 1;
	/** {@link #status} if the file is missing or not read yet. */
	public static final int STATUS_NOT_FOUND = 2;

	private Logger logger = Logger.getLogger(this.getClass().getName());
	private Library library;
	private File file;
	private boolean loaded = false;
	public int status = STATUS_NOT_FOUND;

	public LibraryParser(Library library, File file) {
		this.library = library;
		this.file = file;
	}

	public final void setFile(File file) {
		this.file = file;
	}

	public final boolean isLoaded() {
		return loaded;
	}

	/**
	 * Reads the file into the library; {@link #status} tells the result.
	 */
	public final synchronized void load() {
		loaded = false;
		library.tracks.clear();
		library.playlists.clear();
		library.sortedIndices = new Integer[0];
		if (file == null || !file.isFile()) {
			status = STATUS_NOT_FOUND;
			return;
		}
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setValidating(false);
			factory.setNamespaceAware(false);
			// the plist DOCTYPE points to apple.com: never fetch it
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			DocumentBuilder builder = factory.newDocumentBuilder();
			Document document = builder.parse(file);
			Element plist = document.getDocumentElement();
			Element root = firstChildElement(plist);
			if (!"plist".equals(plist.getTagName()) || root == null || !"dict".equals(root.getTagName())) {
				status = STATUS_BAD_FORMAT;
				return;
			}
			Element tracksDict = valueOf(root, "Tracks");
			Element playlistsArray = valueOf(root, "Playlists");
			if (tracksDict == null || playlistsArray == null) {
				status = STATUS_BAD_FORMAT;
				return;
			}
			HashMap<Integer, Integer> indexById = new HashMap<Integer, Integer>();
			for (Element e = firstChildElement(tracksDict); e != null; e = nextElement(e)) {
				if ("dict".equals(e.getTagName())) {
					Track track = readTrack(e);
					indexById.put(Integer.valueOf(track.trackId), Integer.valueOf(library.tracks.size()));
					library.tracks.add(track);
				}
			}
			for (Element e = firstChildElement(playlistsArray); e != null; e = nextElement(e)) {
				if (!"dict".equals(e.getTagName())) {
					continue;
				}
				Playlist playlist = new Playlist(parseInt(textOf(valueOf(e, "Playlist ID"))), textOf(valueOf(e, "Name")));
				Element items = valueOf(e, "Playlist Items");
				if (items != null) {
					for (Element item = firstChildElement(items); item != null; item = nextElement(item)) {
						Integer index = indexById.get(Integer.valueOf(parseInt(textOf(valueOf(item, "Track ID")))));
						if (index != null) {
							playlist.getTracks().add(index);
						}
					}
				}
				library.playlists.add(playlist);
			}
			status = STATUS_OK;
			loaded = true;
		} catch (Exception e) {
			logger.log(Level.WARNING, "Couldn't read the iTunes library " + file, e);
			status = STATUS_BAD_FORMAT;
		}
	}

	private static Track readTrack(Element dict) {
		Track track = new Track();
		for (Element key = firstChildElement(dict); key != null; key = nextElement(key)) {
			if (!"key".equals(key.getTagName())) {
				continue;
			}
			Element value = nextElement(key);
			if (value == null) {
				break;
			}
			String name = key.getTextContent();
			String text = textOf(value);
			if (name.equals("Track ID")) {
				track.trackId = parseInt(text);
			} else if (name.equals("Name")) {
				track.title = text;
			} else if (name.equals("Artist")) {
				track.artist = text;
			} else if (name.equals("Album")) {
				track.album = text;
			} else if (name.equals("Genre")) {
				track.genre = text;
			} else if (name.equals("Comments")) {
				track.comments = text;
			} else if (name.equals("Year")) {
				track.year = text;
			} else if (name.equals("Rating")) {
				track.rating = parseInt(text);
			} else if (name.equals("Total Time")) {
				track.totalTime = parseInt(text);
			} else if (name.equals("Track Type")) {
				track.trackType = text;
			} else if (name.equals("Location")) {
				track.location = text;
			}
		}
		return track;
	}

	/**
	 * Returns the value element following the given key in a dict, or <code>null</code>.
	 */
	private static Element valueOf(Element dict, String keyName) {
		if (dict == null) {
			return null;
		}
		for (Element key = firstChildElement(dict); key != null; key = nextElement(key)) {
			if ("key".equals(key.getTagName()) && keyName.equals(key.getTextContent())) {
				return nextElement(key);
			}
		}
		return null;
	}

	private static String textOf(Element e) {
		return e == null ? "" : e.getTextContent();
	}

	private static int parseInt(String text) {
		try {
			return Integer.parseInt(text.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	private static Element firstChildElement(Node parent) {
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element) {
				return (Element) n;
			}
		}
		return null;
	}

	private static Element nextElement(Node node) {
		for (Node n = node.getNextSibling(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element) {
				return (Element) n;
			}
		}
		return null;
	}
}
