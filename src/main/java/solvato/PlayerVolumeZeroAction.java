/*
 * When the stroke's second data byte is above 64, seeks the player's sound panel to position 0;
 * values of 64 or less do nothing.
 */
package solvato;

final class PlayerVolumeZeroAction extends OverridableAction {
	private BcdMixerController controller;

	PlayerVolumeZeroAction(BcdMixerController controller) {
		this.controller = controller;
	}

	@Override
	public final void actionPerformed(final MidiStroke stroke, final int playerID) {
		if (stroke.getData2() > 64) {
			final SoundPlayerPanel panel = controller.getSoundPlayerPanelByPlayerID(playerID);
			panel.seekToPosition(0L);
		}
	}
}
