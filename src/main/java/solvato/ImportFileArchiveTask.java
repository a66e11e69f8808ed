package solvato;

import com.solvato.preferences.SystemPreferences;

import java.io.File;
import java.util.logging.Logger;

import javax.swing.SwingUtilities;

import org.jdesktop.swingworker.SwingWorker;

/**
 * Imports an exported file archive (.ufa): the database is shut down, the export is unzipped into the
 * archive folder, the database opened again, and the paths of files and groups moved from
 * {@link #oldDevice} to {@link #newDevice} if asked. Returns whether the archive was imported.
 */
final class ImportFileArchiveTask extends SwingWorker<Boolean, Object> {
	private Logger logger = Logger.getLogger(this.getClass().getName());
	private File source;

	/** Whether the paths starting with {@link #oldDevice} are changed to start with {@link #newDevice}. */
	boolean renameDevices = false;
	String oldDevice;
	String newDevice;

	ImportFileArchiveTask(File source) {
		this.source = source;
	}

	protected final Boolean doInBackground() {
		logger.info("Importing file archive " + source);
		LibraryManager library = LibraryManager.getInstance();
		File folder = SystemPreferences.getInstance().getCurrentFileArchiveDirectory();
		library.store.shutdown();
		boolean success = library.unzipFile(source, folder);
		library.reload();
		if (success && renameDevices && oldDevice != null && newDevice != null) {
			success = library.store.replaceFilePath(oldDevice, newDevice)
					& library.store.replaceGroupPath(oldDevice, newDevice);
		}
		SwingUtilities.invokeLater(new ArchiveReloadTask());
		firePropertyChange("task_done", Boolean.FALSE, Boolean.TRUE);
		return Boolean.valueOf(success);
	}

	/**
	 * Shows the imported archive.
	 */
	private static final class ArchiveReloadTask implements Runnable {
		public final void run() {
			LibraryPanel panel = LibraryPanel.getInstance();
			panel.tree.reloadModel();
			panel.refresh(false, false);
		}
	}
}
