/*
 * Selects the deck's cue start button when the stroke's second data byte is above the jog-wheel
 * center, and deselects it otherwise. It runs on the Swing event thread.
 */
package solvato;

final class PlayerLightTask implements Runnable {
	private PlayerLightAction owner;
	private MidiStroke event;
	private int deckID;

	PlayerLightTask(final PlayerLightAction owner, final MidiStroke event, final int deckID) {
		this.owner = owner;
		this.event = event;
		this.deckID = deckID;		
	}

	public final void run() {
		final int velocity = event.getData2();
		// The comparison is strict, so a value exactly equal to the center deselects the button.
		if (velocity > owner.mainWindow.jogwheelCenter) {
			final SoundPlayerPanel player = owner.mainWindow.getSoundPlayerPanelByPlayerID(deckID);
			final CueStartButton cueStartButton = player.cueStartButton;
			cueStartButton.setSelected(true);
		}
		else {
			final SoundPlayerPanel player = owner.mainWindow.getSoundPlayerPanelByPlayerID(deckID);
			final CueStartButton cueStartButton = player.cueStartButton;
			cueStartButton.setSelected(false);
		}	
	}
}
