/*
 * Gives any PlayerItemBase momentary right-button behaviour: it is selected while the right button
 * is down and deselected on release.
 */
package solvato;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

final class EqKillMouseListener extends MouseAdapter {

	private PlayerItemBase button;
	
	EqKillMouseListener(PlayerItemBase eb) {
		button = eb;
	}
	
	@Override
	public void mouseReleased(MouseEvent e) {
		if (SwingUtilities.isRightMouseButton(e)) {
			button.setSelected(false);
		}
	}
	
	@Override
	public void mousePressed(MouseEvent e) {
		if (SwingUtilities.isRightMouseButton(e)) {
			button.setSelected(true);
		}
	}
}
