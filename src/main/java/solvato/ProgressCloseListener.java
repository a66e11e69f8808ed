/*
 * Window listener that disposes its progress dialog through closeDialog when the window is closed;
 * the worker itself is not touched.
 */
package solvato;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class ProgressCloseListener extends WindowAdapter {
	private ProgressDialog6 progressDialog;
	
	ProgressCloseListener(ProgressDialog6 pd) {
		this.progressDialog = pd;
	}

	@Override
	public final void windowClosing(final WindowEvent windowevent) {
		progressDialog.closeDialog();
	}
}
