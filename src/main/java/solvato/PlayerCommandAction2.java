/*
 * When data2 is above the jog wheel center, ends a pitch slider drag on the given player's panel.
 * PlayerCommandAction1 starts the drag; lower values do nothing.
 */
package solvato;

final class PlayerCommandAction2 extends OverridableAction {
	private ActionMapper mixer;

	PlayerCommandAction2(ActionMapper mixer) {
		this.mixer = mixer;
	}

	@Override
	public final void actionPerformed(MidiStroke midiEvent, int player) {
		if (midiEvent.getData2() > mixer.jogwheelCenter) {
			SoundPlayerPanel panel = mixer.getSoundPlayerPanelByPlayerID(player);
			panel.pitchSlider.dragEnded();
		}
	}
}
