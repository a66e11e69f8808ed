package solvato;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Filters the view of files and folders in a JFileChooser.<br>
 * This file filter will show only *.ufa files.
 */
public final class UfaFileFilter extends FileFilter implements ExtensionFileFilter {

	//***** OWN METHODS *****

	/**
	 * Accept all directories and all ufa files.
	 */
	@Override
	public final boolean accept(File f) {
		boolean returnValue = false;

		// Only the end of the path is checked, case-sensitively. Directories are accepted so the
		// user can navigate.
		if ((f.getAbsolutePath().endsWith("ufa")) || (f.isDirectory())) {
			returnValue = true;
		}

		return returnValue;
	}

	/**
	 * The description of this filter
	 *
	 * @return the description
	 */
	@Override
	public final String getDescription() {
		return "*.ufa";
	}

	@Override
	public final String getExtension() {
		return "ufa";
	}
}
