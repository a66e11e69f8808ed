package solvato;

import com.solvato.preferences.SystemPreferences;

import java.io.File;
import java.util.logging.Logger;

import org.jdesktop.swingworker.SwingWorker;

/**
 * Exports the file archive: the database is shut down so that its files are complete, the files of the
 * archive folder are zipped into the export file (.ufa), and the database is opened again.
 */
public final class FileArchiveExporter extends SwingWorker {
	private Logger logger = Logger.getLogger(this.getClass().getName());
	private File target;

	public FileArchiveExporter(File target) {
		this.target = target;
	}

	protected final Object doInBackground() {
		logger.info("Exporting file archive to " + target);
		LibraryManager library = LibraryManager.getInstance();
		File folder = SystemPreferences.getInstance().getCurrentFileArchiveDirectory();
		library.store.shutdown();
		boolean success = library.zipFolder(folder, target);
		library.reload();
		firePropertyChange("task_done", Boolean.FALSE, Boolean.TRUE);
		return Boolean.valueOf(success);
	}
}
