/*
 * Timer task that resets the mixer's timer 1 each time it runs.
 */
package solvato;

import java.util.TimerTask;

final class ResetTimerOneTask extends TimerTask {
	private ActionMapper mixer;

	ResetTimerOneTask(ActionMapper mixer) {
		this.mixer = mixer;
	}

	@Override
	public final void run() {
		mixer.resetTimer(1);
	}
}
