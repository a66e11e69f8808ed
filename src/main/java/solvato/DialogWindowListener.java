package solvato;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Closes the activation dialog when its window is closed.
 */
final class DialogWindowListener extends WindowAdapter {
	private ActivationDialog2 dialog;

	DialogWindowListener(ActivationDialog2 dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void windowClosing(WindowEvent we) {
		dialog.close();
	}
}
