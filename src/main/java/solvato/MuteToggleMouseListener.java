/*
 * Gives the mute toggle a momentary right-click mode: pressing the right button selects the
 * toggle, and so mutes the player, and releasing it deselects it again.
 */
package solvato;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

final class MuteToggleMouseListener extends MouseAdapter{
	private MuteToggleButton button;

	MuteToggleMouseListener(final MuteToggleButton button) {
		super();
		this.button=button;
	}

	@Override
	public final void mouseReleased(MouseEvent e) {
		if (SwingUtilities.isRightMouseButton(e)) {
			this.button.setSelected(false);
		}
	}

	@Override
	public final void mousePressed(MouseEvent e) {
		if (SwingUtilities.isRightMouseButton(e)) {
			this.button.setSelected(true);
		}
	}
}
