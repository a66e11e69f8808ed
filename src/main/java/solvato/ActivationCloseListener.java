/*
 * Handles a close press in the activation dialog: resets it to its starting page, then disposes
 * it.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActivationCloseListener implements ActionListener {

	private ActivationDialog dialog;

	ActivationCloseListener(ActivationDialog dialog) {
		super();
		this.dialog = dialog;
	}

	public final void actionPerformed(ActionEvent e) {
		this.dialog.showLicenceInfoPage();
		this.dialog.dispose();
	}
}
