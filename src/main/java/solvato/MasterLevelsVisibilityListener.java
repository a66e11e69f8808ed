/*
 * Ties the master levels timer to visibility: showing the watched component starts the panel's
 * timer and hiding it stops it, while resizes and moves are ignored.
 */
package solvato;

import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

final class MasterLevelsVisibilityListener implements ComponentListener {
	private MasterLevelsPanel panel;

	MasterLevelsVisibilityListener(final MasterLevelsPanel panel) {
		this.panel=panel;
	}

	public final void componentResized(ComponentEvent e) {
	}

	public final void componentMoved(ComponentEvent e) {
	}

	public final void componentShown(ComponentEvent e) {
		panel.timer.start();
	}

	public final void componentHidden(ComponentEvent e) {
		panel.timer.stop();
	}
}
