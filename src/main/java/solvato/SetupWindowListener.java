/*
 * Treats closing the setup dialog's window like Cancel, so unsaved changes in opened panels are
 * reverted rather than kept.
 */
package solvato;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class SetupWindowListener extends WindowAdapter {
    
	private SetupDialog setupDialog;
	

	SetupWindowListener(SetupDialog setupDialog) {
        this.setupDialog = setupDialog;
    }

	@Override
	public final void windowClosing(WindowEvent windowEvent) {
		setupDialog.cancel(true);
	}
}
