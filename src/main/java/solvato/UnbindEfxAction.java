/*
 * Always clears the bindings' efxBound flag and deselects the channel's resonance toggle, undoing
 * BindEfxAction; running it again changes nothing.
 */
package solvato;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public final class UnbindEfxAction
	extends AbstractAction
{
	private PlayerKeyBindings keyBindings;
	
	
	/**
	 * Creates the object.
	 */
	public UnbindEfxAction(PlayerKeyBindings pkb) {
		super();
		keyBindings = pkb;
	}
	
	public final void actionPerformed(ActionEvent ae) {
    	keyBindings.efxBound = false;
    	keyBindings.channelBindings.getResonanceToggle().setSelected(false);
	}
}
