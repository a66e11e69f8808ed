/*
 * Asks the deck panel obtained from the bindings to load its currently selected track when the
 * bound key event fires.
 */
package solvato;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public final class LoadNextTrackAction
	extends AbstractAction
{
	private PlayerKeyBindings keyBindings;
	
	
	/**
	 * Creates the object.
	 */
	public LoadNextTrackAction(PlayerKeyBindings pkb) {
		super();
		keyBindings = pkb;
	}
	
	public final void actionPerformed(ActionEvent ae) {
		SoundPlayerPanel dp = keyBindings.getDeckPanel();
		dp.loadSelectedTrack();
	}
}
