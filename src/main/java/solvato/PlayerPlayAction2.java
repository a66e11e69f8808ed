/*
 * When the stroke's second data byte is above 64, moves the pitch slider of the player's sound
 * panel one wheel step down; other values are ignored.
 */
package solvato;

final class PlayerPlayAction2 extends OverridableAction {
	private BcdMixerController controller;

	PlayerPlayAction2(BcdMixerController controller) {
		this.controller = controller;
	}

	@Override
	public final void actionPerformed(final MidiStroke stroke, final int playerID) {
		final int command = stroke.getData2();
		if (command > 64) {
			final SoundPlayerPanel panel = controller.getSoundPlayerPanelByPlayerID(playerID);
			panel.pitchSlider.wheelDown();
		}
	}
}
