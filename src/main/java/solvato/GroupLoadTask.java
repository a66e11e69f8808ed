package solvato;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.jdesktop.swingworker.SwingWorker;

/**
 * Loads the files of a group into the file archive table in the background, then runs the given tasks.
 */
final class GroupLoadTask extends SwingWorker {
	private Logger logger = Logger.getLogger(this.getClass().getName());
	private FileArchiveTable table;
	private FolderNode group;
	private boolean clearTagCache;
	private Runnable[] tasks;

	GroupLoadTask(FileArchiveTable table, FolderNode group, boolean clearTagCache, boolean loadContents,
			Runnable... tasks) {
		this.table = table;
		this.group = group;
		this.clearTagCache = clearTagCache;
		this.tasks = tasks;
	}

	protected final Object doInBackground() {
		PlaylistTableModel2 model = (PlaylistTableModel2) table.getModel();
		if (clearTagCache) {
			model.clearCache();
		}
		return Boolean.valueOf(model.setDataSource(group));
	}

	@Override
	protected final void done() {
		try {
			get();
		} catch (Exception e) {
			logger.log(Level.WARNING, "", e);
		}
		((PlaylistTableModel2) table.getModel()).fireTableDataChanged();
		if (tasks != null) {
			for (Runnable r : tasks) {
				r.run();
			}
		}
	}
}
