/*
 * Cancel button handler that calls closeDialog on its WorkerProgressDialog, which disposes the
 * dialog window.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class WorkerProgressCancelListener implements ActionListener {
	private WorkerProgressDialog dialog;

	WorkerProgressCancelListener(WorkerProgressDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void actionPerformed(ActionEvent ae) {
		dialog.closeDialog();
	}
}
