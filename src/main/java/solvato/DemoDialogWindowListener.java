package solvato;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Closes the demo dialog without a result when its window is closed.
 */
final class DemoDialogWindowListener extends WindowAdapter {
	private DemoDialog dialog;

	DemoDialogWindowListener(DemoDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void windowClosing(WindowEvent we) {
		dialog.closeDialog();
	}
}
