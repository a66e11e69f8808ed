/*
 * Back button on the connecting card. It returns to the registration card, which keeps the values
 * already entered.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ConnectingBackListener implements ActionListener {
	private ConnectingPanel panel;

	ConnectingBackListener(ConnectingPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void actionPerformed(ActionEvent ae) {
		panel.dialog.showRegistration();
	}
}
