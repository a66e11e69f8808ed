/*
 * Always clears the bindings' effectsEnabled flag and deselects the channel's cutoff toggle,
 * undoing BindEffectsAction; repeats are harmless.
 */
package solvato;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public final class UnbindEffectsAction
	extends AbstractAction
{
	private PlayerKeyBindings keyBindings;
	
	
	/**
	 * Creates the object.
	 */
	public UnbindEffectsAction(PlayerKeyBindings pkb) {
		super();
		keyBindings = pkb;
	}
	
	public final void actionPerformed(ActionEvent ae) {
    	keyBindings.effectsEnabled = false;
    	keyBindings.channelBindings.getCutoffToggle().setSelected(false);
	}
}
