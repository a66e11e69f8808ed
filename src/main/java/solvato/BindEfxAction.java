/*
 * Turns on the bindings' efxBound flag and selects the channel's resonance toggle, but only when
 * the flag is still off, so repeated events do nothing.
 */
package solvato;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public final class BindEfxAction
	extends AbstractAction
{
	private PlayerKeyBindings keyBindings;
	
	
	/**
	 * Creates the object.
	 */
	public BindEfxAction(PlayerKeyBindings pkb) {
		super();
		keyBindings = pkb;
	}
	
	public final void actionPerformed(ActionEvent ae) {
		if (!keyBindings.efxBound) {
	    	keyBindings.efxBound = true;
	    	keyBindings.channelBindings.getResonanceToggle().setSelected(true);
		}
	}
}
