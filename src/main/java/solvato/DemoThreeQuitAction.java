package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Quits the application from the "demo expired" dialog.
 */
final class DemoThreeQuitAction implements ActionListener {
	private DemoThreeDialog dialog;

	DemoThreeQuitAction(DemoThreeDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void actionPerformed(ActionEvent ae) {
		dialog.quitApplication();
	}
}
