package solvato;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Used for file choosers that should restrict displayed files to 
 * *.uky files.
 */
public final class LicenceFileFilter
	extends FileFilter
	implements ExtensionFileFilter
{
	/**
	 * Matches any path ending in uky, case-sensitive and without a dot. Directories pass so the
	 * user can navigate.
	 */
	public final boolean accept(File file) {
		return file.getAbsolutePath().endsWith("uky")
			   || file.isDirectory();
	}
	
	public final String getExtension() {
		return "uky";
	}
	
	/**
	 * Returns the string to be used in a list of filters.
	 */
	public final String getDescription() {
		return "*.uky (SolvaTo licence key)";
	}
}
