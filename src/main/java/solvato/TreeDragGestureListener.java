/*
 * Starts a move drag when a gesture begins over a tree node. The node is recorded in the tree's
 * dragNode field even when the drag is refused. System groups and mixing sessions never start a
 * drag. Gestures over empty space do nothing.
 */
package solvato;

import java.awt.Point;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

final class TreeDragGestureListener implements DragGestureListener {
	private FileArchiveTree tree;

	TreeDragGestureListener(FileArchiveTree tree) {
		this.tree = tree;
	}

	public final void dragGestureRecognized(DragGestureEvent e) {
		Point location = e.getDragOrigin();
		TreePath dragPath = tree.getPathForLocation(location.x, location.y);
		if (dragPath == null)
			return;
		tree.dragNode = (DefaultMutableTreeNode) dragPath.getLastPathComponent();
		FolderNode dragNodeObj = (FolderNode) tree.dragNode.getUserObject();
		if (!FileArchiveTree.isSystemGroup(dragNodeObj)
				&& !(dragNodeObj instanceof MixingSession)) {
			// Editing is switched off before the node is wrapped in a TreeNodeTransferable and the
			// drag starts.
			tree.setEditable(false);
			e.startDrag(null, new TreeNodeTransferable(tree.dragNode));
		}
	}
}
