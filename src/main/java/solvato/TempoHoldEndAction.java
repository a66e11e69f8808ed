/*
 * Stops the bend on the deck panel's pitchBendDownButton and always clears cueHeld, which lets the
 * next hold-start action begin a new bend.
 */
package solvato;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public final class TempoHoldEndAction
	extends AbstractAction
{
	private PlayerKeyBindings keyBindings;
	
	
	/**
	 * Creates the object.
	 */
	public TempoHoldEndAction(PlayerKeyBindings pkb) {
		super();
		keyBindings = pkb;
	}
	
	public final void actionPerformed(ActionEvent ae) {
		SoundPlayerPanel dp = keyBindings.getDeckPanel();
		dp.pitchBendDownButton.stopBend();
    	keyBindings.cueHeld = false;
	}
}
