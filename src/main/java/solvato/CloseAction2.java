/*
 * Button listener that closes the activation dialog by passing the dialog it holds to
 * ActivationDialog.closeDialog.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CloseAction2 implements ActionListener {
	private ActivationDialog activation;

	CloseAction2(ActivationDialog dialog) {
		this.activation = dialog;
	}

	public final void actionPerformed(final ActionEvent actionevent) {
		ActivationDialog.closeDialog(activation);
	}

}
