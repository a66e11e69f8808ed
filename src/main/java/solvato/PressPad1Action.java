/*
 * Action for key presses that presses the pad at index 2 by sending a synthetic mouse-press event
 * straight to that button.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

public final class PressPad1Action extends ActionBase {
	private ShortcutToggleButton[] pads;

	/**
	 * Creates new PressPad1Action.
	 */
	public PressPad1Action(PlayerKeyBindings owner, int deckNumber, ShortcutToggleButton[] pads) {
		super(KeyEvent.KEY_PRESSED);
		this.pads = pads;
	}

	public final void actionPerformed(ActionEvent ae) {
		ShortcutToggleButton button = pads[2];
		// Left button, one click, at point (1, 1); pads must hold at least three entries.
		MouseEvent me = new MouseEvent(button, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), 0, 1, 1, 1, false, 1);
		button.processMouseEvent(me);
	}
}
