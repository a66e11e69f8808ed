/*
 * Always clears the bindings' sampleSlotsEnabled flag and deselects the channel's low EQ kill
 * toggle, undoing BindSampleSlotsAction; repeats are harmless.
 */
package solvato;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public final class UnbindSampleSlotsAction
	extends AbstractAction
{
	private PlayerKeyBindings keyBindings;
	
	
	/**
	 * Creates the object.
	 */
	public UnbindSampleSlotsAction(PlayerKeyBindings pkb) {
		super();
		keyBindings = pkb;
	}
	
	public final void actionPerformed(ActionEvent ae) {
    	keyBindings.sampleSlotsEnabled = false;
    	keyBindings.channelBindings.getLowEqKill().setSelected(false);
	}
}
