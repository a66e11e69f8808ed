/*
 * Switches the activation dialog to the enter page when its button is pressed, building that page
 * on first use.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActivationEnterListener implements ActionListener {

	private ActivationDialog dialog;

	ActivationEnterListener(ActivationDialog activationDialog) {
		super();
		this.dialog = activationDialog;
	}

	public final void actionPerformed(ActionEvent e) {
		this.dialog.showEnterPage();
	}
}
