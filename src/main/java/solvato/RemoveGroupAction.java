/*
 * Bound to Delete in the tree's window-wide input map. Asks the owning panel to remove the
 * selected group unless it is a system group with id "0", "1" or "2".
 */
package solvato;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class RemoveGroupAction extends AbstractAction {
	private FileArchiveTree tree;

	RemoveGroupAction(FileArchiveTree tree) {
		super();
		this.tree = tree;
	}

	public final void actionPerformed(ActionEvent e) {
		FolderNode node = tree.getSelectedGroup();
		if(!FileArchiveTree.isSystemGroup(node)){
			tree.owner.removeGroup();
		}
	}
}
