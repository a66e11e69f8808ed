/*
 * Turns a window close request on a ProgressDialog3 into a call to its closeDialog method, which
 * disposes the dialog.
 */
package solvato;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class ProgressDialogWindowListener extends WindowAdapter {
	private ProgressDialog3 dialog;

	ProgressDialogWindowListener(ProgressDialog3 dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void windowClosing(WindowEvent we) {
		dialog.closeDialog();
	}
}
