/*
 * Turns on the bindings' jogEnabled flag and selects the channel's mid EQ kill toggle, but only
 * when the flag is still off, so repeats do nothing.
 */
package solvato;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public final class BindJogAction
	extends AbstractAction
{
	private PlayerKeyBindings keyBindings;
	
	
	/**
	 * Creates the object.
	 */
	public BindJogAction(PlayerKeyBindings pkb) {
		super();
		keyBindings = pkb;
	}
	
	public final void actionPerformed(ActionEvent ae) {
		if (!keyBindings.jogEnabled) {
	    	keyBindings.jogEnabled = true;
	    	keyBindings.channelBindings.getMidEqKill().setSelected(true);
		}
	}
}
