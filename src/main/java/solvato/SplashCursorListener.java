/*
 * Shows a hand cursor while the mouse is inside the owner's link area and the default cursor
 * elsewhere, marking the same area the click listener opens as a link.
 */
package solvato;

import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

final class SplashCursorListener extends MouseMotionAdapter {

	private Application owner;

	SplashCursorListener(Application owner) {
		this.owner = owner;
	}

	@Override
	public final void mouseMoved(MouseEvent e) {
		if (owner.linkArea.contains(e.getPoint())) {
			owner.setCursor(new Cursor(Cursor.HAND_CURSOR));
		} else {
			owner.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		}
	}

}
