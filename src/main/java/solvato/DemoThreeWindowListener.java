package solvato;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Quits the application when the "demo expired" dialog is closed.
 */
final class DemoThreeWindowListener extends WindowAdapter {
	private DemoThreeDialog dialog;

	DemoThreeWindowListener(DemoThreeDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void windowClosing(WindowEvent we) {
		dialog.quitApplication();
	}
}
