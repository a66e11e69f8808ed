/*
 * Starts a bend on the deck panel's pitchBendDownButton if cueHeld is false, then sets cueHeld so
 * repeated events start nothing until TempoHoldEndAction clears it.
 */
package solvato;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public final class TempoHoldStartAction
	extends AbstractAction
{
	private PlayerKeyBindings keyBindings;
	
	
	/**
	 * Creates the object.
	 */
	public TempoHoldStartAction(PlayerKeyBindings pkb) {
		super();
		keyBindings = pkb;
	}
	
	public final void actionPerformed(ActionEvent ae) {
		if (!keyBindings.cueHeld) {
			SoundPlayerPanel dp = keyBindings.getDeckPanel();
			dp.pitchBendDownButton.startBend();
	    	keyBindings.cueHeld = true;
		}
	}
}
