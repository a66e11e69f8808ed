/*
 * When data2 is above 64, moves keyboard focus to player two's playlist table. Values of 64 or
 * below are ignored, so only the press side of the control acts.
 */
package solvato;

final class PlayerTwoAction extends OverridableAction {
	private MainController mixer;

	PlayerTwoAction(MainController mixer) {
		this.mixer = mixer;
	}

	@Override
	public final void actionPerformed(MidiStroke midiEvent, int value) {
		if (midiEvent.getData2() > 64) {
			// get playlist from player two
			SoundPlayerPanel panel = mixer.getSoundPlayer2();
			    ((PlaylistTable) panel.playlist.table).focusTable();
		}
	}
}
