package solvato;

import java.io.File;

import javax.swing.filechooser.FileFilter;

import org.apache.commons.io.FilenameUtils;

/**
 * Filters the view of files and folders in a JFileChooser.<br>
 * This file filter will show only *.jar files.
 */
public final class JarFileFilter extends FileFilter implements ExtensionFileFilter {

	/**
	 * Accept all directories and all jar files.
	 */
	@Override
	public final boolean accept(File f) {
		boolean returnValue = false;

		// Directories are accepted so the user can navigate into folders.
		if (f.isDirectory()) {
			returnValue = true;
		} else {
			String path = f.getAbsolutePath();
			// For a name without a dot this is an empty string, which never matches.
			String ext = FilenameUtils.getExtension(path);
			if (ext != null) {
				// Lowercased first, so "SKIN.JAR" is accepted too.
				String ext2 = ext.toLowerCase();

				if (ext2.equals(getExtension())) {
					returnValue = true;
				}
			}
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
		return "*.jar";
	}

	@Override
	public final String getExtension() {
		return "jar";
	}
}
