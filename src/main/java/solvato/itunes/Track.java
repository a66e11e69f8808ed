package solvato.itunes;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * A track of the iTunes library, with the values read from its entry in the library XML file.
 */
public final class Track {

	/** The "Track ID" of the library file. */
	public int trackId;
	public String title = "";
	public String artist = "";
	public String album = "";
	public String genre = "";
	public String comments = "";
	public String year = "";
	/** The rating, 0 to 100 (20 per star). */
	public int rating;
	/** The length in milliseconds. */
	public long totalTime;
	/** "File", "URL" or "Remote". */
	public String trackType = "";
	/** The location as URL, e.g. "file://localhost/Users/me/Music/song.mp3". */
	public String location;

	/**
	 * Returns the path of the file this track's location points to, or <code>null</code> if the location
	 * is not a file URL.
	 */
	public final String getFilePath() {
		if (location == null || !location.startsWith("file://")) {
			return null;
		}
		String path = location.substring("file://".length());
		if (path.startsWith("localhost/")) {
			path = path.substring("localhost".length());
		}
		try {
			path = URLDecoder.decode(path.replace("+", "%2B"), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return null;
		}
		// Windows locations look like /C:/Music/song.mp3
		if (path.length() > 2 && path.charAt(0) == '/' && path.charAt(2) == ':') {
			path = path.substring(1);
		}
		return new File(path).getPath();
	}

	@Override
	public final String toString() {
		return artist + " - " + title;
	}
}
