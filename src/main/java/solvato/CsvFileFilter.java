package solvato;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * FileFilter für comma separated values Dateien.
 */
public final class CsvFileFilter extends FileFilter implements ExtensionFileFilter {
	
	/**
	 * The acceptable extensions.
	 */
	private String extensions[] = { "csv" };

	/**
	 * The description of this filter.
	 */
	private String description;
	/**
	 * Initialized true; accept returns it for every directory.
	 */
	private boolean acceptDirectories = true;
	
	/**
	 * Constructs csv file filter.
	 */
	public CsvFileFilter(boolean acceptDirectories){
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
		// Fixed description text shown in the chooser.
		String defaultDescription = "*.csv (comma separated text file)";
		return defaultDescription;
	}
	
	public final String getExtension(){
	  // Must stay equal to the single entry in extensions.
	  return "csv";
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
				// Exact, case-sensitive comparison with "csv".
				if (ext.equals(extensions[i])){
					return true;
				}
			}
		}			
		return false;
	}
}
