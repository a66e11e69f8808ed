/*
 * On every change event, copies the current value of sound player 2's progress bar into a private
 * field that starts at zero.
 */
package solvato;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class VolumeTrackerTwoListener implements ChangeListener {
	private MainController mixer;
	private double volume;

	VolumeTrackerTwoListener(final MainController mixer) {
		this.mixer = mixer;
		this.volume = 0;
	}

	@Override
	public final void stateChanged(final ChangeEvent event) {
		volume = mixer.soundPlayer2.progressBar.getValue();
	}
}
