/*
 * Mirrors a button mode change to MIDI out by sending the player 2 shift-off message. The flag is
 * true for mode 1 and false for every other mode.
 */
package solvato;

public class MidiOutZListener implements ButtonModeListener {
	private MainController mixer;

	MidiOutZListener(final MainController mixer) {
		this.mixer = mixer;
	}
	
	public final void buttonModeChanged(final int mode) {
		if (mode == 1) {
			mixer.sendMidiOut(mixer.ACTION_MSG_PLAYER2_SHIFT_OFF, true);
		}
		else {
			mixer.sendMidiOut(mixer.ACTION_MSG_PLAYER2_SHIFT_OFF, false);
		}
	}

	public MidiOutZListener() {
		super();
	}
}
