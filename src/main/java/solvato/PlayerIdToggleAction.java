/*
 * Switches the selected player ID in the preferences between 1 and 2 when data2 is 0.
 */
package solvato;

final class PlayerIdToggleAction extends OverridableAction {
	private ActionMapper mixer;

	PlayerIdToggleAction(ActionMapper mixer) {
		this.mixer = mixer;
	}

	@Override
	public final void actionPerformed(MidiStroke midiEvent, int value) {
		if (midiEvent.getData2() == 0) {
			int playerId;
			// Any current ID other than 1, such as 2 or 0, becomes 1, so the result is always 1 or
			// 2.
			if ((playerId = mixer.midiPreferences.getPlayerID()) == 1) {
				mixer.midiPreferences.setPlayerID(2);
				return;
			}
			mixer.midiPreferences.setPlayerID(1);
		}
	}
}
