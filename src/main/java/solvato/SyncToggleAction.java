/*
 * When the stroke value is above 64, flips the loop-out button on the player's sound panel; other
 * values do nothing.
 */
package solvato;

final class SyncToggleAction extends OverridableAction {
	private BcdMixerController controller;

	SyncToggleAction(BcdMixerController controller) {
		this.controller = controller;
	}

	@Override
	public final void actionPerformed(final MidiStroke stroke, final int playerID) {
		final int data0 = stroke.getData2();
		if (data0 > 64) {
			final SoundPlayerPanel panel = controller.getSoundPlayerPanelByPlayerID(playerID);
			panel.loopOutButton.toggleSelected();
			// The loop toggle copies the loop-out button's new state, so both controls show the
			// same selection.
			panel.loopToggle.setSelected(panel.loopOutButton.isSelected());
		}
	}
}
