/*
 * Flips the sample cue mode in the preferences when data2 is 0; other values do nothing.
 */
package solvato;

final class SampleCueToggleAction extends OverridableAction {
	private ActionMapper mixer;

	SampleCueToggleAction(ActionMapper mixer) {
		this.mixer = mixer;
	}

	@Override
	public final void actionPerformed(MidiStroke midiEvent, int value) {
		if (midiEvent.getData2() == 0) {
			int sampleCueMode;
			// Mode 0 becomes 1, and any other mode, not only 1, becomes 0.
			if ((sampleCueMode = mixer.midiPreferences.getSampleCueMode()) == 0) {
				mixer.midiPreferences.setSampleCueMode(1);
				return;
			}
			mixer.midiPreferences.setSampleCueMode(0);
		}
	}
}
