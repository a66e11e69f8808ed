/*
 * Close button on the registration card. It shuts down the whole application through the splash
 * screen, not just this dialog.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CloseCardListener implements ActionListener {
	private RegistrationPanel panel;

	CloseCardListener(RegistrationPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void actionPerformed(ActionEvent ae) {
		/* quit */
		SplashScreen.getInstance().shutdown(true);
	}
}
