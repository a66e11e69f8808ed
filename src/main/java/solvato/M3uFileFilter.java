package solvato;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * FileFilter für M3u-Playlistendateien. 
 */
public final class M3uFileFilter extends FileFilter implements ExtensionFileFilter {
	
	/**
	 * The acceptable extensions.
	 */
	private String extensions[] = { "m3u" };

	/**
	 * The description of this filter.
	 */
	private String description;
	/**
	 * Initialized true; accept returns it for every directory.
	 */
	private boolean acceptDirectories = true;
	
	/**
	 * Constructs m3u file filter.
	 */
	public M3uFileFilter(boolean acceptDirectories){
		description = buildDescription();
	}

	/**
	 * Liefert die Beschreibung dieses Filters.
	 * @return String
	 */
	private String buildDescription(){
		String desc = "";
		for (int i = 0; i < extensions.length; i++){
			desc = desc.concat("*.").concat(extensions[i]);
			if (i+1 < extensions.length){
				desc = desc.concat("; ");
			}
		}
		// Fixed description shown in the chooser, independent of the extensions array.
		String defaultDescription = "*.m3u (Winamp Playlist)";
		return defaultDescription;
	}
	
	public final String getExtension(){
	  // Must stay equal to the single entry in extensions.
	  return "m3u";
	}
	
	/**
	 * Return the textual, human readable description of this filter.
	 * @return the Description of this Filter
	 */
	public final String getDescription(){
		return description;
	}

	/**
	 * Return true if the given file is accepted by this filter.
	 *
	 * @param file The file to be checked
	 *
	 * @return true if the file is accepted, false otherwise
	 */
	public final boolean accept(File file) {
		if (file.isDirectory()){
			return acceptDirectories;
		}
		String ext = FileUtils2.getExtension(file);
		if ( ext!= null ){
			for (int i = 0; i < extensions.length; i++){
				// Exact, case-sensitive comparison with "m3u".
				if (ext.equals(extensions[i])){
					return true;
				}
			}
		}			
		return false;
	}
}
