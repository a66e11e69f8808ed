/*
 * Decides what closing the window does: quit the application when quitOnClose is set, otherwise
 * reset the pages and dispose the dialog.
 */
package solvato;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class ActivationWindowListener extends WindowAdapter {

	private ActivationDialog dialog;

	ActivationWindowListener(ActivationDialog dialog) {
		super();
		this.dialog = dialog;
	}

	public final void windowClosing(WindowEvent e) {
		if (this.dialog.quitOnClose == true) {
			MainWindow.getInstance().requestQuit(true);
		} else {
			this.dialog.showLicenceInfoPage();
			this.dialog.dispose();
		}
	}
}
