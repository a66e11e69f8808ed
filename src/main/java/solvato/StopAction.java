/*
 * Stops the pitch bend through the deck panel's bend-up button, then clears the shared cueHeld
 * flag on the key-binding owner.
 */
package solvato;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public final class StopAction extends AbstractAction {
	
	private PlayerKeyBindings mainWindow;
	
	
	
	public StopAction(PlayerKeyBindings mainWindow) {
		super();
		this.mainWindow = mainWindow;
	}

	public final void actionPerformed(ActionEvent ev) {
		SoundPlayerPanel deckPanel = mainWindow.getDeckPanel();
		deckPanel.pitchBendUpButton.stopBend();        
	    this.mainWindow.cueHeld = false;

	}

}
