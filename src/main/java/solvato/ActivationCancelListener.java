/*
 * Handles a cancel press in the activation dialog by resetting it to its starting page, then
 * disposing it.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActivationCancelListener implements ActionListener {

	private ActivationDialog dialog;

	ActivationCancelListener(ActivationDialog activationDialog) {
		super();
		this.dialog = activationDialog;
	}

	public final void actionPerformed(ActionEvent e) {
		this.dialog.showLicenceInfoPage();
		this.dialog.dispose();
	}
}
