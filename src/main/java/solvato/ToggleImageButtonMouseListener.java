/*
 * Drives a ToggleImageButton. Each press resets the state to 0 and counts left presses, and each
 * release decides whether to latch. With the left button, every second click latches state 1,
 * because the next press clears it again. A release of any other button latches at once.
 */
package solvato;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

final class ToggleImageButtonMouseListener extends MouseAdapter {
	private ToggleImageButton button;

	ToggleImageButtonMouseListener(final ToggleImageButton button) {
		super();
		this.button=button;
	}
         
	@Override
	public final void mouseReleased(MouseEvent e) {
		if(SwingUtilities.isLeftMouseButton(e)) {
			// Example from the start: clicks is 1, the press makes it 2, and the release latches
			// and sets it to 0. The next press unlatches and makes clicks 1, so that release
			// leaves state 0.
			if(this.button.state == 0 && this.button.clicks >= 2) {
				this.button.state=1;
				this.button.clicks=0;
				this.button.onStateChanged();
			} else if(this.button.state==1) {
				//wenn fixiert gedrückt wurde
				//löse fixierung
				this.button.state=0;
				this.button.onStateChanged();
			}
		} else {
			this.button.state=1;
			this.button.clicks=0;
			this.button.onStateChanged();
		}
		this.button.repaint();
	}
         
	@Override
	public final void mousePressed(MouseEvent e) {
		// Every press, left or not, drops the state to 0 first, so a latched button unlatches on
		// the next press.
		this.button.state=0;

		if(SwingUtilities.isLeftMouseButton(e)) {
			this.button.clicks++;             
		}
                 
		this.button.onStateChanged();
		this.button.repaint();
	}
}
