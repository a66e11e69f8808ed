package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ProgressDialogCancelListener
	implements ActionListener
{
	private ProgressDialog4 owner;
	
	ProgressDialogCancelListener(ProgressDialog4 dlg) {
		owner = dlg;
	}
	
	/**
	 * Invoked when the user clicks the Cancel button.
	 */
	public final void actionPerformed(ActionEvent ae) {
		// The Cancel button marks the dialog cancelled and disposes it.
		owner.cancel();
	}
}
