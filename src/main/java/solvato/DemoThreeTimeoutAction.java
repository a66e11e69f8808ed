package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Quits the application when the "demo expired" dialog times out.
 */
final class DemoThreeTimeoutAction implements ActionListener {
	private DemoThreeDialog dialog;

	DemoThreeTimeoutAction(DemoThreeDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void actionPerformed(ActionEvent ae) {
		dialog.quitApplication();
	}
}
