package solvato;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.logging.Level;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

/**
 * Shows the progress of a {@link SynchronizeGroupTask} in its scan dialog; when the scan is done, carries
 * out the changes found with a {@link FileArchiveSyncWorker} and then reloads the tree, restoring the
 * expanded groups and the selection.
 */
final class ProgressAddListener implements PropertyChangeListener {
	private LibraryPanel controller;
	private HardDiskScanDialog dialog;
	private SynchronizeGroupTask task;
	private FolderNode group;
	private String expandedState;
	private FolderNode selectedGroup;

	ProgressAddListener(LibraryPanel controller, HardDiskScanDialog dialog, SynchronizeGroupTask task,
			FolderNode group, String expandedState, FolderNode selectedGroup) {
		this.controller = controller;
		this.dialog = dialog;
		this.task = task;
		this.group = group;
		this.expandedState = expandedState;
		this.selectedGroup = selectedGroup;
	}

	public final void propertyChange(PropertyChangeEvent event) {
		String name = event.getPropertyName();
		if (dialog.cancelled && !task.isDone()) {
			task.cancel();
		}
		if ("dirs".equals(name)) {
			dialog.dirsScannedLabel.setText(String.valueOf(event.getNewValue()));
		} else if ("files".equals(name)) {
			dialog.filesFoundLabel.setText(String.valueOf(event.getNewValue()));
		} else if (EventUtil.isStateDone(event)) {
			dialog.dispose();
			if (task.isCancelled()) {
				return;
			}
			ArrayList actions = null;
			try {
				actions = (ArrayList) task.get();
			} catch (Exception e) {
				controller.logger.log(Level.WARNING, "", e);
			}
			if (actions == null || actions.isEmpty()) {
				return;
			}
			FileArchiveSyncWorker worker = new FileArchiveSyncWorker(group, actions);
			worker.addPropertyChangeListener(new SyncDoneListener());
			String title = controller.messages.getString("filearchive/dialogs/dialog[@id='sync_fa']/title");
			String message = controller.messages.getString("filearchive/dialogs/dialog[@id='sync_fa']/message");
			new ProgressDialog5(worker, MainWindow.getInstance(), title, message).showAndRun();
		}
	}

	/**
	 * Reloads the tree after the changes are made.
	 */
	private final class SyncDoneListener implements PropertyChangeListener {
		public final void propertyChange(PropertyChangeEvent event) {
			if (!EventUtil.isStateDone(event)) {
				return;
			}
			FileArchiveTree tree = controller.tree;
			tree.reloadModel();
			TreeExpansionUtil.setExpandedRows(tree, expandedState);
			if (selectedGroup != null) {
				DefaultMutableTreeNode node = controller.findNode(
						(DefaultMutableTreeNode) tree.getModel().getRoot(), selectedGroup);
				if (node != null) {
					tree.setSelectionPath(new TreePath(node.getPath()));
				}
			}
			controller.refresh(false, false);
		}
	}
}
