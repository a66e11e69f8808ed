/*
 * Cancel-button listener that calls SetupDialog.cancel(true), which reverts the opened panels and
 * disposes the dialog.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CancelListener4 implements ActionListener {

	private SetupDialog setupDialog;

	CancelListener4(SetupDialog setupDialog) {
        this.setupDialog = setupDialog;
    }

	public final void actionPerformed(ActionEvent actionEvent) {
		setupDialog.cancel(true);
	}
}
