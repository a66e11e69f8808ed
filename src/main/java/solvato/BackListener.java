/*
 * Back button on the registration card. It returns to the demo card, which showDemo reuses instead
 * of rebuilding.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class BackListener implements ActionListener {
	private RegistrationPanel panel;

	BackListener(RegistrationPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void actionPerformed(ActionEvent ae) {
		panel.dialog.showDemo();
	}
}
