/*
 * Timer task that asks the controller to update player 2's time display each time it runs.
 */
package solvato;

import java.util.TimerTask;

final class DeckTimeoutTask2 extends TimerTask {
	private MainController mixer;

	DeckTimeoutTask2(MainController mixer) {
		this.mixer = mixer;
	}

	@Override
	public final void run() {
		mixer.updateTimeDisplay(2);
	}
}
