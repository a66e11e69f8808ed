package solvato;

import java.util.ArrayList;

import org.jdesktop.swingworker.SwingWorker;

/**
 * Loads the files of the selected group and then opens the tag editor for them.
 */
final class ResultsDisplayWorker extends SwingWorker {
	private LibraryPanel controller;
	private boolean includeSubgroups;

	ResultsDisplayWorker(LibraryPanel controller, boolean includeSubgroups) {
		this.controller = controller;
		this.includeSubgroups = includeSubgroups;
	}

	protected final Object doInBackground() {
		FolderNode group = controller.tree.getSelectedGroup();
		if (group == null) {
			return null;
		}
		return controller.groupManager.getFilesInGroup(group, includeSubgroups);
	}

	@Override
	protected final void done() {
		ArrayList files = null;
		try {
			files = (ArrayList) get();
		} catch (Exception e) {
			controller.logger.log(java.util.logging.Level.WARNING, "", e);
		}
		if (files == null || files.isEmpty()) {
			return;
		}
		TagEditDialog dialog = TagEditDialog.create((Track2[]) files.toArray(new Track2[files.size()]));
		dialog.dialog.setLocationRelativeTo(MainWindow.getInstance());
		dialog.setVisible(true);
	}
}
