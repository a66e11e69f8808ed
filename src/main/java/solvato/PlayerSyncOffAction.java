/*
 * Calls wheelUp on the deck's pitch slider when a stroke's second data byte is above the jog-wheel
 * center. Values at or below the center do nothing.
 */
package solvato;

final class PlayerSyncOffAction extends OverridableAction {
	private ConsoleActionMapper mainWindow;
	PlayerSyncOffAction(final ConsoleActionMapper mainWindow) {
		this.mainWindow = mainWindow;
	}
	@Override
	public final void actionPerformed(final MidiStroke event, final int deckID) {
		final int velocity = event.getData2();
		if (velocity > mainWindow.jogwheelCenter) {
			final SoundPlayerPanel currentPlayer = mainWindow.getSoundPlayerPanelByPlayerID(deckID);
			currentPlayer.pitchSlider.wheelUp();
		}
	}
}
