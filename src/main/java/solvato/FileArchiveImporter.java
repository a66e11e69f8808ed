package solvato;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.jdesktop.swingworker.SwingWorker;

/**
 * Imports the library of BPM-Studio from its data directory into a new group "BPM-Studio" below the
 * root group. The groups file ({@link #databaseFile}, GROUPS.gps) is read line by line; a line naming
 * an existing audio file (absolute, or relative to {@link #baseDirectory}) is added, any other line is
 * skipped. Fires "log" with each message and "progress"; returns the number of files added.
 */
final class FileArchiveImporter extends SwingWorker {
	private Logger logger = Logger.getLogger(this.getClass().getName());
	private AudioFileFilter filter = new AudioFileFilter(false, false);

	File baseDirectory;
	File databaseFile;

	protected final Object doInBackground() {
		if (databaseFile == null || !databaseFile.isFile()) {
			firePropertyChange("log", null, "Not found: " + databaseFile);
			return Integer.valueOf(0);
		}
		ArrayList<File> files = new ArrayList<File>();
		BufferedReader reader = null;
		try {
			reader = new BufferedReader(new FileReader(databaseFile));
			String line;
			while ((line = reader.readLine()) != null) {
				line = line.trim();
				if (line.length() == 0) {
					continue;
				}
				File file = new File(line);
				if (!file.isAbsolute()) {
					file = new File(baseDirectory, line);
				}
				if (file.isFile() && filter.accept(file)) {
					files.add(file);
				}
			}
		} catch (IOException e) {
			logger.log(Level.WARNING, "", e);
			firePropertyChange("log", null, e.getMessage());
			return Integer.valueOf(0);
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
					logger.log(Level.WARNING, "", e);
				}
			}
		}
		firePropertyChange("log", null, files.size() + " files found in " + databaseFile.getName());
		if (files.isEmpty()) {
			return Integer.valueOf(0);
		}
		LibraryManager library = LibraryManager.getInstance();
		FolderNode group = new FolderNode(library.store.getRootGroup(), DjSoftware.BPMSTUDIO.label);
		library.addSubgroup(library.store.getRootGroup(), group);
		int added = 0;
		for (int i = 0; i < files.size() && !isCancelled(); i++) {
			File file = files.get(i);
			if (library.addFileChecked(group, new Track2(file))) {
				added++;
				firePropertyChange("log", null, file.getPath());
			}
			setProgress((i + 1) * 100 / files.size());
		}
		firePropertyChange("log", null, added + " files imported.");
		return Integer.valueOf(added);
	}
}
