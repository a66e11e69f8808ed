package solvato;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.logging.Level;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

/**
 * When a folder was added as a group, reloads the tree and selects the new group.
 */
final class FolderImportListener implements PropertyChangeListener {
	private LibraryPanel panel;
	private FolderNode parent;

	FolderImportListener(LibraryPanel panel, FolderNode parent) {
		this.panel = panel;
		this.parent = parent;
	}

	public final void propertyChange(PropertyChangeEvent event) {
		if (!EventUtil.isStateDone(event)) {
			return;
		}
		FolderNode group = null;
		try {
			group = (FolderNode) ((FolderImportTask) event.getSource()).get();
		} catch (Exception e) {
			panel.logger.log(Level.WARNING, "", e);
		}
		FileArchiveTree tree = panel.tree;
		tree.reloadModel();
		DefaultMutableTreeNode node = panel.findNode((DefaultMutableTreeNode) tree.getModel().getRoot(),
				group != null ? group : parent);
		if (node != null) {
			TreePath path = new TreePath(node.getPath());
			tree.expandPath(path);
			tree.setSelectionPath(path);
		}
		panel.refresh(false, false);
	}
}
