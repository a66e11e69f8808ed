/*
 * Clicks the deck panel's cue button with zero press time, then clears the shared sampleFlag so
 * ActivateAction's one-shot playback toggle can fire again.
 */
package solvato;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public final class DeactivateAction extends AbstractAction {
	
	private PlayerKeyBindings mainWindow;
	
	
	
	public DeactivateAction(PlayerKeyBindings mainWindow) {
		super();
		this.mainWindow = mainWindow;
	}

	public final void actionPerformed(ActionEvent ev) {
		SoundPlayerPanel deckPanel = mainWindow.getDeckPanel();
		deckPanel.cueButton.doClick(0);
        this.mainWindow.sampleFlag = false;
	}

}
