/*
 * Mirrors a button mode change to MIDI out by sending the player 1 shift-on message. The flag is
 * true for mode 1 and false for every other mode.
 */
package solvato;

public class MidiOutYListener implements ButtonModeListener {
	private MainController mixer;

	MidiOutYListener(final MainController mixer) {
		this.mixer = mixer;
	}
	
	public final void buttonModeChanged(final int mode) {
		if (mode == 1) {
			mixer.sendMidiOut(mixer.ACTION_MSG_PLAYER1_SHIFT_ON, true);
		}
		else {
			mixer.sendMidiOut(mixer.ACTION_MSG_PLAYER1_SHIFT_ON, false);
		}
	}

	public MidiOutYListener() {
		super();
	}

}
