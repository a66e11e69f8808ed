package solvato;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Refreshes the first pitch control on any change; does nothing while the display shows BPM.
 */
final class TempoDisplayListener implements ChangeListener {
	private MainController mixer;
	
	TempoDisplayListener(final MainController mixer) {
		this.mixer = mixer;
	}

	@Override
	public final void stateChanged(final ChangeEvent event) {
        if (!mixer.midiPreferences.isShowBPMInDisplay()) {
            // Refresh the pitch display while it is not showing the BPM.
        	mixer.pitchControl1.refresh2();
        }
	}
}
