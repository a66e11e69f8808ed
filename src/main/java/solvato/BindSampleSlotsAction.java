/*
 * Turns on the bindings' sampleSlotsEnabled flag and selects the channel's low EQ kill toggle, but
 * only when the flag is still off, so repeated events do nothing.
 */
package solvato;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public final class BindSampleSlotsAction
	extends AbstractAction
{
	private PlayerKeyBindings keyBindings;
	
	
	/**
	 * Creates the object.
	 */
	public BindSampleSlotsAction(PlayerKeyBindings pkb) {
		super();
		keyBindings = pkb;
	}
	
	public final void actionPerformed(ActionEvent ae) {
		if (!keyBindings.sampleSlotsEnabled) {
	    	keyBindings.sampleSlotsEnabled = true;
	    	keyBindings.channelBindings.getLowEqKill().setSelected(true);
		}
	}
}
