/*
 * Refreshes the first pitch control on every change event, but only while the settings say BPM is
 * not shown in the display.
 */
package solvato;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class BpmDisplayListener2 implements ChangeListener {
	private ActionMapper mixer;

	BpmDisplayListener2(ActionMapper mixer) {
		this.mixer = mixer;
	}

	@Override
	public final void stateChanged(final ChangeEvent event) {
		if (!mixer.settings.isShowBPMInDisplay())
			mixer.pitchControl1.refresh();
	}
}
