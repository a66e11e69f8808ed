/*
 * Maps button modes to output: 1 turns the Ac output on, 2 turns it off, and 3 sends the Af
 * message; any other mode sends nothing.
 */
package solvato;

final class ToggleMidiAcListener implements ButtonModeListener {
	private ActionMapper mixer;

	ToggleMidiAcListener(ActionMapper mixer) {
		this.mixer = mixer;
	}

	@Override
	public final void buttonModeChanged(final int mode) {
		if (mode == 1)
			mixer.sendMidiOut(mixer.midiAc, true);
		else if (mode == 2)
			mixer.sendMidiOut(mixer.midiAc, false);
		else if (mode == 3) {
			mixer.sendMidiOut(mixer.midiAf);
		}
	}
}
