package solvato;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.logging.Level;

/**
 * Collects the audio files of a file or folder (with a scan dialog) and adds them to a group of the
 * file archive.
 */
final class FileScanRunnable implements Runnable {
	private LibraryPanel panel;
	private File file;
	private boolean recursive;
	private FolderNode group;

	FileScanRunnable(LibraryPanel panel, File file, boolean recursive, FolderNode group) {
		this.panel = panel;
		this.file = file;
		this.recursive = recursive;
		this.group = group;
	}

	public final void run() {
		ArrayList files = null;
		if (file.isDirectory()) {
			FileScanWorker worker = new FileScanWorker(MainWindow.getInstance(), file, recursive, true);
			worker.execute();
			try {
				worker.get();
				files = worker.results;
			} catch (InterruptedException ex) {
				panel.logger.log(Level.WARNING, "", ex);
			} catch (ExecutionException ex) {
				panel.logger.log(Level.WARNING, "", ex);
			}
		} else {
			files = new ArrayList();
			files.add(file);
		}
		if (files == null || files.isEmpty()) {
			return;
		}
		FileImportTask task = new FileImportTask(group, (File[]) files.toArray(new File[files.size()]));
		task.addPropertyChangeListener(new ImportDoneListener(panel));
		new TaskProgressMonitor(task);
		task.execute();
	}
}
