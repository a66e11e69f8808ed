/*
 * On each timer tick, lowers the owner's countdown and repaints so paint shows the new value; when
 * the count hits exactly 0, it stops the timer and enables the close button.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CountdownTimerListener implements ActionListener {

	private Application owner;

	CountdownTimerListener(Application owner) {
		this.owner = owner;
		
	}

	public final void actionPerformed(ActionEvent e) {
		owner.countdown--;

		if (owner.countdown == 0) {

			owner.timer.stop();
			owner.closeButton.setEnabled(true);
		}

		owner.repaint();
	}

}
