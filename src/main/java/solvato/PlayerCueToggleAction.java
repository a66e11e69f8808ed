/*
 * Toggles the deck's playback when a stroke's second data byte is above the jog-wheel center. A
 * paused deck resumes through resumeWithReset(true), and any other state clicks playPause.
 */
package solvato;

final class PlayerCueToggleAction extends OverridableAction {
	private ConsoleActionMapper mainWindow;
	PlayerCueToggleAction(final ConsoleActionMapper mainWindow) {
		this.mainWindow = mainWindow;
	}
	@Override
	public final void actionPerformed(final MidiStroke event, final int deckID) {
		final int velocity = event.getData2();
		// The comparison is strict, so values equal to or below the center are ignored.
		if (velocity > mainWindow.jogwheelCenter) {
			final SoundPlayerPanel currentPlayer =
					mainWindow.getSoundPlayerPanelByPlayerID(deckID);
			final PlayButton3 playButton = currentPlayer.playPause;
			if (currentPlayer.settings.isPaused()) {
				playButton.resumeWithReset(true);
			}
			else {
				playButton.doClick(0);
			}
		}
	}
}
