/*
 * Gives the base class KEY_PRESSED and, when fired, feeds a synthetic left-button MOUSE_PRESSED at
 * (1,1) straight into pads[13].processMouseEvent, so the key presses that pad like a mouse.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

public final class PadPress13 extends ActionBase {
	
	private ShortcutToggleButton pads[];

	public PadPress13(PlayerKeyBindings mainWindow, int deckNumber, ShortcutToggleButton pads[]) {
		super(KeyEvent.KEY_PRESSED);
		this.pads = pads;
	}

	public final void actionPerformed(ActionEvent ev) {
		 MouseEvent me = new MouseEvent(pads[13],MouseEvent.MOUSE_PRESSED,System.currentTimeMillis(),0,1,1,1,false,MouseEvent.BUTTON1);
	     pads[13].processMouseEvent(me);
	}

}
