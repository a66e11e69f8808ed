/*
 * Clicks the deck's playPause button when the stroke's second data byte is above the jog-wheel
 * center, and its cue button otherwise, both with zero press time.
 */
package solvato;

final class PlayerPlayOrCueTask implements Runnable {
	private PlayerPlayOrCueAction owner;
	private MidiStroke event;
	private int deckID;

	PlayerPlayOrCueTask(final PlayerPlayOrCueAction owner, final MidiStroke event, final int deckID) {
		this.owner = owner;
		this.event = event;
		this.deckID = deckID;		
	}

	public final void run() {
		final int velocity = event.getData2();
		// A value exactly equal to the center counts as the low side and clicks cue.
		if (velocity > owner.mainWindow.jogwheelCenter) {
			final SoundPlayerPanel player = owner.mainWindow.getSoundPlayerPanelByPlayerID(deckID);
			final PlayButton3 playPause = player.playPause;
			playPause.doClick(0);
		}
		else {
			final SoundPlayerPanel player = owner.mainWindow.getSoundPlayerPanelByPlayerID(deckID);
			final CueButton2 cueButton = player.cueButton;
			cueButton.doClick(0);
		}	
	}
}
