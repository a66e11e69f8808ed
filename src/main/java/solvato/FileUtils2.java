package solvato;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.logging.Level;
import java.util.logging.Logger;

public class FileUtils2 {
	private static Logger logger = Logger.getLogger(FileUtils2.class.getName());

	/**
	 * Get an extension of a file (without a leading dot)
	 * @param f file or null
	 * @return The empty string if f is null, the lower case extension e.g.
	 * mp3, or null if no ext or sole dot was found 
	 */
	public static String getExtension(File f) {
		String ext = "";
		// A null file gives "", whereas a missing extension gives null, so callers must handle
		// both.
		if (f == null) {
			return ext;
		}
		String fileName  = f.getName(); 
		return getExtension(fileName);
	}

	/**
	 * Get an extension of a file name (without a leading dot)
	 * @param fileName mask including dots (other than hidden file)
	 * @return null if no ext or sole dot was found 
	 */
	public static String getExtension(String fileName) {
		String ext = null;
		int i = fileName.lastIndexOf('.');
		
		// i > 0 rejects a leading dot (".profile" gives null) and the upper bound rejects a
		// trailing dot ("a." gives null). "Data.TAR.GZ" gives "gz".
		if (i > 0 && i < fileName.length() - 1) {
			ext = fileName.substring(i + 1).toLowerCase();
		}

	    return ext;
	}
	
	/**
	 * Find path to a file name hidden in a jar (zip) package e.g. in a
	 * resource file and return it as a file (or null on error).
	 * 
	 * @param fileName file to be found
	 * @return null on error
	 */
	public static File getFileFromResource(String fileName) {
		File f = null;
		try {
			final URL url = FileUtils2.class.getResource(fileName);
			if (url != null) {   
				// Decoding turns %20 and '+' into spaces. Inside a jar the path has the form
				// "file:...jar!/...", which does not name a real file.
				String decodedUrl = URLDecoder.decode(url.getFile(), "UTF-8");
			    f = new File(decodedUrl);
			}
		} catch (UnsupportedEncodingException e) {
			logger.log(Level.WARNING, "", e);
		}
		return f;
	}

	
	/**
	 * Find path to a file name hidden in a jar (zip) package e.g. in a
	 * resource file and return its decoded path (or null on error).
	 * 
	 * @param fileName file to be found
	 * @return null on error
	 */
	public static String getResourcePath(String fileName) {
		try {
			final URL url = FileUtils2.class.getResource(fileName);
			if (url != null) {   
				// The same decoding as getFileFromResource, returning the path string instead of a
				// File.
				return URLDecoder.decode(url.getFile(), "UTF-8");
			}
		} catch (UnsupportedEncodingException e) {
			logger.log(Level.WARNING, "", e);
		}
		return null;
	}	
}
