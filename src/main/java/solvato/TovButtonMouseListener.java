package solvato;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

/**
 * Keeps the TOV button selected while the right 
 * mouse button is held down. 
 */
final class TovButtonMouseListener extends MouseAdapter {

	private TovManualButton button;
	
	TovButtonMouseListener(TovManualButton button) {
		this.button = button;
	}
	
	@Override
	public void mousePressed(MouseEvent e) {
		if (SwingUtilities.isRightMouseButton(e)) {
			button.setSelected(true);
		}
	}
	
	@Override
	public void mouseReleased(MouseEvent e) {
		// A right release always deselects, even when a left click had selected the button before.
		if (SwingUtilities.isRightMouseButton(e)) {
			button.setSelected(false);
		}
	}
}
