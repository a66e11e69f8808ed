/*
 * Redraws the mixer's BPM display by calling updateBpmDisplayLCD with 1 on every property change,
 * but only while the MIDI preferences have the BPM display turned on.
 */
package solvato;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

final class BpmPropertyListener implements PropertyChangeListener {
	private MainController mixer;

	BpmPropertyListener(final MainController mixer) {
		this.mixer = mixer;
	}

	@Override
	public final void propertyChange(final PropertyChangeEvent event) {
        if (mixer.midiPreferences.isShowBPMInDisplay()) {
            // Refresh the display while it shows the BPM.
            mixer.updateBpmDisplayLCD(1);
        }
	}
}
