/*
 * Gives the base class KEY_RELEASED and, when fired, feeds a synthetic left-button MOUSE_RELEASED
 * at (1,1) straight into pads[8].processMouseEvent, so releasing the key releases that pad.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

public final class PadRelease8 extends ActionBase {
	
	private ShortcutToggleButton pads[];

	public PadRelease8(PlayerKeyBindings mainWindow, int deckNumber, ShortcutToggleButton pads[]) {
		super(KeyEvent.KEY_RELEASED);
		this.pads = pads;
	}

	public final void actionPerformed(ActionEvent ev) {
		 MouseEvent me = new MouseEvent(pads[8],MouseEvent.MOUSE_RELEASED,System.currentTimeMillis(),0,1,1,1,false,MouseEvent.BUTTON1);
	     pads[8].processMouseEvent(me);
	}

}
