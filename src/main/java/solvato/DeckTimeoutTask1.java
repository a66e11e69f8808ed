/*
 * Timer task that asks the controller to update player 1's time display each time it runs.
 */
package solvato;

import java.util.TimerTask;

final class DeckTimeoutTask1 extends TimerTask {
	private MainController mixer;

	DeckTimeoutTask1(MainController mixer) {
		this.mixer = mixer;
	}

	@Override
	public final void run() {
		mixer.updateTimeDisplay(1);
	}
}
