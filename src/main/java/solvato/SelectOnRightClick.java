package solvato;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

/**
 * Selects the toggle button while the right mouse button is pressed and
 * deselects it again when the right mouse button is released.
 */
final class SelectOnRightClick extends MouseAdapter {
	private FlangerToggleButton toggle;

	SelectOnRightClick(final FlangerToggleButton button) {
		this.toggle = button;
	}

	@Override
	public final void mouseReleased(final MouseEvent e) {
		// Release always deselects, even if the button was selected before the right press.
		if (SwingUtilities.isRightMouseButton(e)) {
			this.toggle.setSelected(false);
		}
	}

	@Override
	public final void mousePressed(final MouseEvent e) {
		if (SwingUtilities.isRightMouseButton(e)) {
			this.toggle.setSelected(true);
		}
	}
}
