/*
 * When the close button is pressed, enables the main window again, disposes the nag window and,
 * unless it was marked dismissed, runs each callback given to show in order.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SplashCloseListener implements ActionListener {

	private Application owner;

	SplashCloseListener(Application owner) {
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent e) {
		MainWindow.getInstance().setEnabled(true);
		owner.dispose();
		if (!owner.dismissed) {
			for (Runnable r : owner.callbacks) {
				r.run();
			}
		}
	}

}
