package solvato;

// This class toggles the jog mode of the given player between 0 and 1
final class JogModeToggleAction extends OverridableAction {
	private MainController mixer;

	JogModeToggleAction(MainController mixer) {
		this.mixer = mixer;
	}

	@Override
	public final void actionPerformed(MidiStroke midiEvent, int value) {
		int jogMode = mixer.midiPreferences.getJogMode(value);
		// Toggles only when data2 exceeds jogwheelCenter; any mode other than 0 becomes 0.
		if (midiEvent.getData2() > mixer.jogwheelCenter) {

			if (jogMode == 0) {
				mixer.midiPreferences.setJogMode(value,
						1);
			} else {
				mixer.midiPreferences.setJogMode(value,
						0);
			}

		}
	}
}
