/*
 * Close button on the connecting card. Like the registration card's close button, it shuts down
 * the whole application via the splash screen.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ConnectingCloseListener implements ActionListener {
	private ConnectingPanel panel;

	ConnectingCloseListener(ConnectingPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void actionPerformed(ActionEvent ae) {
		/* quit */
		SplashScreen.getInstance().shutdown(true);
	}
}
