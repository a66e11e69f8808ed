/*
 * Left arrow collapses and right arrow expands the selected path. Other keys are left to the
 * tree's own key handling.
 */
package solvato;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class TreeKeyListener extends KeyAdapter {
	private FileArchiveTree tree;

	TreeKeyListener(FileArchiveTree tree) {
		super();
		this.tree = tree;
	}

	public final void keyPressed(KeyEvent e) {
		if(e.getKeyCode() == KeyEvent.VK_LEFT )
			tree.collapsePath(tree.getSelectionPath());
		else if (e.getKeyCode() == KeyEvent.VK_RIGHT)
			tree.expandPath(tree.getSelectionPath());
	}
}
