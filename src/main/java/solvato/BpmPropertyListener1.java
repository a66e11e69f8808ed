package solvato;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

// Refreshes the BPM display of player 1 on property changes while BPM is shown in the display
final class BpmPropertyListener1 implements PropertyChangeListener {
	private ActionMapper mixer;
	
	BpmPropertyListener1(ActionMapper mixer) {
		this.mixer = mixer;
	}
	public final void propertyChange(PropertyChangeEvent event) {
		// Complements BpmDisplayListener, which acts only while this flag is off; the event
		// contents are ignored.
		if (mixer.midiPreferences.isShowBPMInDisplay()) {
			mixer.refreshBpmDisplay(1);
		}
	}
}
