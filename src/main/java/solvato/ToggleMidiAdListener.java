/*
 * Maps button modes to output: 1 turns the Ad output on, 2 turns it off, and 3 sends the Ag
 * message; any other mode sends nothing.
 */
package solvato;

final class ToggleMidiAdListener implements ButtonModeListener {
	private ActionMapper mixer;

	ToggleMidiAdListener(ActionMapper mixer) {
		this.mixer = mixer;
	}

	@Override
	public final void buttonModeChanged(final int mode) {
		if (mode == 1)
			mixer.sendMidiOut(mixer.midiAd, true);
		else if (mode == 2)
			mixer.sendMidiOut(mixer.midiAd, false);
		else if (mode == 3)
			mixer.sendMidiOut(mixer.midiAg);
	}
}
