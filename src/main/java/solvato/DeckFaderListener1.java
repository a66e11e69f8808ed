package solvato;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

// Keeps the current progress value of sound player 1 on each change
final class DeckFaderListener1 implements ChangeListener {
	private ActionMapper mixer;
	
	private double level;

	DeckFaderListener1(ActionMapper mixer) {
		this.mixer = mixer;
		// Stays 0.0 until the first change event arrives.
		level = 0.0;
	}
	public final void stateChanged(ChangeEvent event) {
		// Reads player 1's bar rather than the event source, so any change source triggers a fresh
		// read.
		level = mixer.soundPlayer1.progressBar.getValue();
	}
}
