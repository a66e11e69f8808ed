/*
 * Always clears the bindings' cueBound flag and deselects the channel's flanger toggle; running it
 * again leaves the same state.
 */
package solvato;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public final class UnbindCueAction
	extends AbstractAction
{
	private PlayerKeyBindings keyBindings;
	
	
	/**
	 * Creates the object.
	 */
	public UnbindCueAction(PlayerKeyBindings pkb) {
		super();
		keyBindings = pkb;
	}
	
	public final void actionPerformed(ActionEvent ae) {
    	keyBindings.cueBound = false;
    	keyBindings.channelBindings.getFlangerToggle().setSelected(false);
	}
}
