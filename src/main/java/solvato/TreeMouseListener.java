/*
 * Shows the group popup on the platform popup trigger or on a Meta right-click on macOS. The
 * trigger is checked on both press and release because platforms differ on which event carries it.
 */
package solvato;

import com.l2fprod.util.OS;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

final class TreeMouseListener extends MouseAdapter {
	private FileArchiveTree tree;

	TreeMouseListener(FileArchiveTree tree) {
		super();
		this.tree = tree;
	}

	public final void mousePressed(MouseEvent e) {
		if (e.isPopupTrigger() || (SwingUtilities.isRightMouseButton(e) && e.isMetaDown() && OS.isMacintosh())) {			
			// The row under the pointer is selected first, so showPopup reads the clicked group.
			tree.setSelectionRow(tree.getRowForLocation(
					e.getX(), e.getY()));
			// A click that misses every row, giving -1, also saves the selection and expansion
			// state to preferences before the popup opens.
			if (tree.getRowForLocation(e.getX(), e.getY()) == -1) {
				tree.saveSelection();
			}
			tree.showPopup(e.getComponent(), e.getX(), e.getY());
		}
	}

	public final void mouseReleased(MouseEvent e) {
		if (e.isPopupTrigger() || (SwingUtilities.isRightMouseButton(e) && e.isMetaDown() && OS.isMacintosh())) {
			tree.setSelectionRow(tree.getRowForLocation(
					e.getX(), e.getY()));
			if (tree.getRowForLocation(e.getX(), e.getY()) == -1) {
				tree.saveSelection();
			}
			tree.showPopup(e.getComponent(), e.getX(), e.getY());
		}
	}
}
