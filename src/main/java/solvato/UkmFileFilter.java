package solvato;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Used for file choosers that should restrict displayed files to 
 * *.ukm files.
 */
public final class UkmFileFilter
	extends FileFilter
	implements ExtensionFileFilter
{

	/**
	 * {@inheritDoc}
	 */
	public final boolean accept(File file) {
		// Matches any path ending in ukm, case-sensitive and without a dot. Directories pass so
		// the user can navigate.
		return file.getAbsolutePath().endsWith("ukm")
			   || file.isDirectory();
	}

	/**
	 * Returns the string to be used in a list of filters.
	 */
	public final String getDescription() {
		return "*.ukm";
	}
	
	public final String getExtension() {
		return "ukm";
	}
}
