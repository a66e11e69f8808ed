/*
 * On each mouse release, builds a new bpm popup menu for the lcd.
 */
package solvato;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class LcdMouseAdapter extends MouseAdapter {
	private LcdScreen lcd;

	LcdMouseAdapter(LcdScreen lcd) {
		super();
		this.lcd = lcd;
	}

	public final void mouseReleased(MouseEvent e) {
		// Shown at the click's x position, just below the component's bottom edge.
		new BpmPopupMenu(lcd).show(e.getComponent(), e.getX(), e.getComponent().getHeight());
	}
}
