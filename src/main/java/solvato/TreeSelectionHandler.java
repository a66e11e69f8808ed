/*
 * Refreshes the owner panel's item list whenever the tree selection changes. An EmptyTreeNode
 * passes its NamedStringItem and an ObjectTreeNode passes its FolderNode. Any other node type is
 * only logged.
 */
package solvato;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;

final class TreeSelectionHandler implements TreeSelectionListener {
	private FileArchiveTree tree;

	TreeSelectionHandler(FileArchiveTree tree) {
		this.tree = tree;
	}

	public final void valueChanged(TreeSelectionEvent e) {
		DefaultMutableTreeNode currentGroupNode = (DefaultMutableTreeNode)e.getPath().getLastPathComponent();
		tree.logger.info("treenode selected = "+currentGroupNode+"("+currentGroupNode.getClass()+")");
		if(currentGroupNode instanceof EmptyTreeNode) {
			EmptyTreeNode emptyNode = (EmptyTreeNode)currentGroupNode;
			tree.owner.refreshItems((NamedStringItem)emptyNode.getUserObject(), true, true,new Runnable[]{});
		}  else
			if (currentGroupNode instanceof ObjectTreeNode) {
				FolderNode node = (FolderNode) currentGroupNode
						.getUserObject();
				tree.owner.refreshItems(node, true, true,new Runnable[]{});
			}
	}
}
