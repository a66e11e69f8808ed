package solvato;

import java.io.File;

/**
 * The file being added and its position in the list, sent by {@link AddFilesTask} to its progress panel.
 */
final class FileProgress {
	final File file;
	final int index;

	FileProgress(File file, int index) {
		this.file = file;
		this.index = index;
	}
}
