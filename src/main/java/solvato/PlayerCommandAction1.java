/*
 * When data2 is above the jog wheel center, starts a pitch slider drag on the given player's
 * panel. PlayerCommandAction2 ends the drag; lower values do nothing.
 */
package solvato;

final class PlayerCommandAction1 extends OverridableAction {
	private ActionMapper mixer;

	PlayerCommandAction1(ActionMapper mixer) {
		this.mixer = mixer;
	}

	@Override
	public final void actionPerformed(MidiStroke midiEvent, int player) {
		if (midiEvent.getData2() > mixer.jogwheelCenter) {
			SoundPlayerPanel panel = mixer.getSoundPlayerPanelByPlayerID(player);
			panel.pitchSlider.dragStarted();
		}
	}
}
