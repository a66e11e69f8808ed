/*
 * Turns on the bindings' effectsEnabled flag and selects the channel's cutoff toggle, but only
 * when the flag is still off, so repeated events change nothing.
 */
package solvato;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public final class BindEffectsAction
	extends AbstractAction
{
	private PlayerKeyBindings keyBindings;
	
	
	/**
	 * Creates the object.
	 */
	public BindEffectsAction(PlayerKeyBindings pkb) {
		super();
		keyBindings = pkb;
	}
	
	public final void actionPerformed(ActionEvent ae) {
		if (!keyBindings.effectsEnabled) {
	    	keyBindings.effectsEnabled = true;
	    	keyBindings.channelBindings.getCutoffToggle().setSelected(true);
		}
	}
}
