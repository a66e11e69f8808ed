/*
 * Starts a bend on the deck panel's pitchBendUpButton if cueHeld is false, then sets cueHeld so
 * repeated events start nothing more until TempoHoldEndAction clears it.
 */
package solvato;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public final class EqHoldStartAction
	extends AbstractAction
{
	private PlayerKeyBindings keyBindings;
	
	
	/**
	 * Creates the object.
	 */
	public EqHoldStartAction(PlayerKeyBindings pkb) {
		super();
		keyBindings = pkb;
	}
	
	public final void actionPerformed(ActionEvent ae) {
		if (!keyBindings.cueHeld) {
			SoundPlayerPanel dp = keyBindings.getDeckPanel();
			dp.pitchBendUpButton.startBend();
	    	keyBindings.cueHeld = true;
		}
	}
}
