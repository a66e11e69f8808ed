/*
 * Timer task that resets the mixer's timer 2 each time it runs.
 */
package solvato;

import java.util.TimerTask;

final class ResetTimerTwoTask extends TimerTask {
	private ActionMapper mixer;

	ResetTimerTwoTask(ActionMapper mixer) {
		this.mixer = mixer;
	}

	@Override
	public final void run() {
		mixer.resetTimer(2);
	}
}
