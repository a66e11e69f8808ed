/*
 * Button handler on the connecting card that shows the activation dialog, which
 * ActivationDialog.getInstance returns for the splash screen's frame.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActivateListener implements ActionListener {
	private ConnectingPanel panel;

	ActivateListener(ConnectingPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void actionPerformed(ActionEvent ae) {
		/* show activation dialog */
		ActivationDialog.getInstance(SplashScreen.getInstance().getFrame()).setVisible(true);
	}
}
