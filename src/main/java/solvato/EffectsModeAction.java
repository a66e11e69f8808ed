/*
 * Sets a player's effects mode from a MIDI message. It acts only when data2 is exactly 127, and
 * data1 picks the mode.
 */
package solvato;

final class EffectsModeAction extends OverridableAction {
	private ActionMapper mixer;

	EffectsModeAction(ActionMapper mixer) {
		this.mixer = mixer;
	}

	@Override
	public final void actionPerformed(MidiStroke midiEvent, int player) {
		int dataValue1 = midiEvent.getData1();
		// Any other data2, including 0, is ignored. Data1 39 selects mode 1, 45 selects mode 0 and
		// 3 selects mode 2; any other data1 changes nothing.
		if (midiEvent.getData2() == 127) {
			if (dataValue1 == 39) {
				mixer.midiPreferences.setEffectsMode(1, player);
				return;
			}
			if (dataValue1 == 45) {
				mixer.midiPreferences.setEffectsMode(0, player);
				return;
			}
			if (dataValue1 == 3) {
				mixer.midiPreferences.setEffectsMode(2, player);
			}
		}
	}
}
