/*
 * Turns on the bindings' eqBound flag and selects the channel's high EQ kill toggle, but only when
 * the flag is still off, so repeats do nothing.
 */
package solvato;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public final class BindEqAction
	extends AbstractAction
{
	private PlayerKeyBindings keyBindings;
	
	
	/**
	 * Creates the object.
	 */
	public BindEqAction(PlayerKeyBindings pkb) {
		super();
		keyBindings = pkb;
	}
	
	public final void actionPerformed(ActionEvent ae) {
		if (!keyBindings.eqBound) {
	    	keyBindings.eqBound = true;
	    	keyBindings.channelBindings.getHighEqKill().setSelected(true);
		}
	}
}
