/*
 * Always clears the bindings' eqBound flag and deselects the channel's high EQ kill toggle,
 * undoing BindEqAction; repeats are harmless.
 */
package solvato;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public final class UnbindEqAction
	extends AbstractAction
{
	private PlayerKeyBindings keyBindings;
	
	
	/**
	 * Creates the object.
	 */
	public UnbindEqAction(PlayerKeyBindings pkb) {
		super();
		keyBindings = pkb;
	}
	
	public final void actionPerformed(ActionEvent ae) {
    	keyBindings.eqBound = false;
    	keyBindings.channelBindings.getHighEqKill().setSelected(false);
	}
}
