/*
 * Action for key releases that releases the pad at index 1 by sending a synthetic mouse-release
 * event straight to that button.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

public final class ReleasePad1Action extends ActionBase {
	private ShortcutToggleButton[] pads;

	/**
	 * Creates new ReleasePad1Action.
	 */
	public ReleasePad1Action(PlayerKeyBindings owner, int deckNumber, ShortcutToggleButton[] pads) {
		super(KeyEvent.KEY_RELEASED);
		this.pads = pads;
	}

	public final void actionPerformed(ActionEvent ae) {
		ShortcutToggleButton button = pads[1];
		// Left button, one click, at point (1, 1); pads must hold at least two entries.
		MouseEvent me = new MouseEvent(button, MouseEvent.MOUSE_RELEASED, System.currentTimeMillis(), 0, 1, 1, 1, false, 1);
		button.processMouseEvent(me);
	}
}
