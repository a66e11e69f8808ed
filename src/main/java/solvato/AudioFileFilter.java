package solvato;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * FileFilter für die AudioDateiauswahl.
 * Erlaubt werden alle vom Programm unterstützten Formate.
 */
public final class AudioFileFilter extends FileFilter implements java.io.FileFilter {
	
	/**
	 * The acceptable extensions.
	 */
	private String extensions[];

	/**
	 * The description of this filter.
	 */
	private String description;
	
	private boolean acceptDirectories;
	private boolean includePlaylists;

	/**
	 * Constructs the audio file filter.
	 */
	public AudioFileFilter(boolean acceptDirectories, boolean includePlaylists){
		this.acceptDirectories = acceptDirectories;
		this.includePlaylists = includePlaylists;
		// String-Array mit den unterstützten Endungen holen
		ModelFactory.getInstance();
		// Supported extensions come from the factory; keep the preceding getInstance call ahead of
		// this read.
		extensions = ModelFactory.getDeviceNames();
		description = "Audio-Files";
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
		// Directories pass only when requested, except "System Volume Information", which is
		// always hidden.
		if (file.isDirectory()){
			if (acceptDirectories){
				/* System Volume Information ausblenden */
				if (file.getName().equals("System Volume Information")){
					return false;
				}				
				return true;
			}
			return false;
		}
		
		String ext = FileUtils2.getExtension(file);
		if ( ext!= null ){
			for (int i = 0; i < extensions.length; i++){
				// Case-sensitive match against the supported list; a playlist is then rejected
				// only when includePlaylists is false.
				if (ext.equals(extensions[i])){
					if (!includePlaylists){
						if (ext.toLowerCase().equals("m3u")){
							return false;
						}
					}
					return true;
				}
			}
		}			
		return false;
	}
		
}
