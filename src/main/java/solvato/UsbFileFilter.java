package solvato;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * FileFilter für Sample-Bank-Dateien (*.usb). 
 */
public final class UsbFileFilter extends FileFilter implements ExtensionFileFilter {
	
	private String description;
	private boolean acceptDirectories = true;
	
	/**
	 * Constructs usb file filter.
	 */
	public UsbFileFilter(boolean acceptDirectories){
		// Fixed description; there is no extensions array, so getExtension and accept hard-code
		// "usb".
		description = "*.usb (Deckwave Sample Bank)";
	}
	
	public final String getExtension(){
	  return "usb";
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
		// Directories pass when the flag is set, except "System Volume Information", which is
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
			// Exact, case-sensitive comparison.
			if (ext.equals("usb")){
				return true;
			}
		}			
		return false;
	}

}
