package solvato;

import java.io.File;
import java.util.Iterator;
import java.util.logging.Logger;

import org.jdesktop.swingworker.SwingWorker;

/**
 * Adds files to a group of the file archive (reading their tags), reporting its progress.
 */
final class FileImportTask extends SwingWorker {
	private Logger logger = Logger.getLogger(this.getClass().getName());
	private FolderNode group;
	private File[] files;

	FileImportTask(FolderNode group, File[] files) {
		this.group = group;
		this.files = files;
	}

	protected final Object doInBackground() {
		logger.info("Adding " + files.length + " files to group " + group.getName2());
		LibraryManager library = LibraryManager.getInstance();
		int added = 0;
		for (int i = 0; i < files.length && !isCancelled(); i++) {
			firePropertyChange("note", null, files[i].getName());
			if ("m3u".equalsIgnoreCase(FileUtils2.getExtension(files[i]))) {
				Iterator entries = new PlaylistFile().readPlaylist(files[i]).iterator();
				while (entries.hasNext()) {
					Track2 item = new Track2((String) entries.next());
					if (item.exists() && library.addFileChecked(group, item)) {
						added++;
					}
				}
			} else if (library.addFileChecked(group, new Track2(files[i]))) {
				added++;
			}
			setProgress((i + 1) * 100 / files.length);
		}
		return Integer.valueOf(added);
	}
}
