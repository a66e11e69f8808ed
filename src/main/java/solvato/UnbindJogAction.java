/*
 * Always clears the bindings' jogEnabled flag and deselects the channel's mid EQ kill toggle,
 * undoing BindJogAction; running it again changes nothing.
 */
package solvato;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public final class UnbindJogAction
	extends AbstractAction
{
	private PlayerKeyBindings keyBindings;
	
	
	/**
	 * Creates the object.
	 */
	public UnbindJogAction(PlayerKeyBindings pkb) {
		super();
		keyBindings = pkb;
	}
	
	public final void actionPerformed(ActionEvent ae) {
    	keyBindings.jogEnabled = false;
    	keyBindings.channelBindings.getMidEqKill().setSelected(false);
	}
}
