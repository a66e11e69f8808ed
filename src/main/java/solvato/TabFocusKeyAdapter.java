/*
 * Moves focus out of the table on Tab (key code 9, KeyEvent.VK_TAB): Shift+Tab goes to the
 * previous component and plain Tab to the next.
 */
package solvato;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class TabFocusKeyAdapter extends KeyAdapter {
	private PlaylistTable table;

	TabFocusKeyAdapter(PlaylistTable table) {
		this.table = table;
	}

	public final void keyPressed(KeyEvent e) {
		if ((e.getKeyCode() == 9) && (e.isShiftDown())) {
			table.transferFocusBackward();
		} else if (e.getKeyCode() == 9) {
			table.transferFocus();
		}
	}
}
