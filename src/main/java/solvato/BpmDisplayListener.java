package solvato;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

// Refreshes the pitch display on change while BPM is not shown in the display
final class BpmDisplayListener implements ChangeListener {
	/**
	 * Listens for the same change as the BPM property listeners, so the two flags split the work.
	 */
	private ActionMapper mixer;
	
	BpmDisplayListener(ActionMapper mixer) {
		this.mixer = mixer;
	}
	public final void stateChanged(ChangeEvent event) {
		// When BPM is shown, the BPM property listeners refresh instead, so this one stays idle.
		if (! mixer.midiPreferences.isShowBPMInDisplay()) {
			mixer.pitchControl2.refresh();
		}
	}
}
