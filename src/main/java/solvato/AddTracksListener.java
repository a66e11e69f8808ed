/*
 * Imports the tracks selected in a CD dialog into the library and files them under either the
 * dialog's playlist target or a library folder. It then refreshes that view and closes the dialog.
 * The folder is the one selected in the library tree, or else a new group named after the CD.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

final class AddTracksListener implements ActionListener {
	private CdOpenDialog dialog;

	AddTracksListener(CdOpenDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		FolderNode group;
		if (LibraryPanel.getInstance().tree.getSelectedGroup() != null) {
			group = LibraryPanel.getInstance().tree.getSelectedGroup();
		} else {
			// The new folder name joins artist and title with " - ", e.g. "Band - Album".
			String folderName = dialog.cdInfo.artist + " - " + dialog.cdInfo.title;
			group = new FolderNode(folderName);
			LibraryPanel.getInstance().addGroupNode(null, group, false);
		}

		Track4[] sl = dialog.trackTable.getSelectedTracks();
		Track4[] sarray = sl;
		int length = sl.length;

		for (int i = 0; i < length; ++i) {
			Track4 s = sarray[i];
			// A track that importFile rejects goes to the default group, but it is still added to
			// the playlist or folder below.
			if (!LibraryManager.getInstance().importFile(s, true)) {
				LibraryManager.getInstance().addToDefaultGroup(s);
			}

			if (dialog.playlistTarget != null) {
				dialog.playlistTarget.addEntry(s);
			} else {
				LibraryManager.getInstance().addFileChecked(group, s);
			}
		}

		if (dialog.playlistTarget != null) {
			dialog.playlistTarget.refreshTable();
		} else {
			LibraryPanel.getInstance().loadGroup(group);
			// A newly created folder is not selected yet, so its tree node is looked up, then
			// selected and expanded.
			if (LibraryPanel.getInstance().tree.getSelectedGroup() == null) {
				FileArchiveTree f = LibraryPanel.getInstance().tree;
				DefaultMutableTreeNode node = LibraryPanel.getInstance().findNode((DefaultMutableTreeNode)f.getModel().getRoot(), group);
				if (node != null) {
					TreePath p = new TreePath(node.getPath());
					f.setSelectionPath(p);
					f.expandPath(p);
				}
			}
		}

		dialog.dispose();
	}
}
