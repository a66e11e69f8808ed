package solvato;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

/**
 * Selects the cutoff toggle while the right mouse button is pressed and
 * deselects it again when the right mouse button is released.
 */
final class CutoffMouseListener extends MouseAdapter {

	private CutoffToggleButton button;
	
	CutoffMouseListener(CutoffToggleButton cb) {
		button = cb;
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
