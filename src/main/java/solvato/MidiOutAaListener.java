/*
 * Mirrors a button mode change to MIDI out. Mode 1 sends the player 2 shift-on message with true,
 * and any other mode sends it with false.
 */
package solvato;

final class MidiOutAaListener implements ButtonModeListener {
	private MainController mixer;

	MidiOutAaListener(final MainController mixer) {
		this.mixer = mixer;
	}
	
	public final void buttonModeChanged(final int mode) {
		if (mode == 1) {
			mixer.sendMidiOut(mixer.ACTION_MSG_PLAYER2_SHIFT_ON, true);
		}
		else {
			mixer.sendMidiOut(mixer.ACTION_MSG_PLAYER2_SHIFT_ON, false);
		}
	}
}
