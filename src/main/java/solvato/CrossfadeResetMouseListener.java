/*
 * Makes a right-button press select the reset button and a release deselect it, with rightHeld set
 * so the button resets the panel at once rather than running a transition.
 */
package solvato;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

final class CrossfadeResetMouseListener extends MouseAdapter {

	private CrossfadeResetButton button;
	
	CrossfadeResetMouseListener(CrossfadeResetButton b) {
		button = b;
	}
	
	@Override
	public void mousePressed(MouseEvent event) {
		if (SwingUtilities.isRightMouseButton(event)) {
			button.rightHeld = true;
			button.setSelected(true);
		}
	}
	
	@Override
	public void mouseReleased(MouseEvent event) {
		if (SwingUtilities.isLeftMouseButton(event)) {
			button.rightHeld = false;
		} else if (SwingUtilities.isRightMouseButton(event)) {
			// Set again because a left release clears it; this keeps the deselect on the
			// right-held path.
			button.rightHeld = true;
			button.setSelected(false);
			button.rightHeld = false;
		}
	}
}
