/*
 * Fired by the one-shot fade timer: stops that timer and runs a full deck update, which can also
 * schedule the next-track load.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AutoMixStopListener implements ActionListener {
	private AutoMixTickListener owner;
	
	AutoMixStopListener(AutoMixTickListener owner) {
		this.owner = owner;
	}
	
	public final void actionPerformed(ActionEvent event) {
		owner.controller.fadeTimer.stop();
		owner.controller.updateDecks(false);
	}
}
