package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Closes the demo reminder and continues the demo.
 */
final class DemoTwoContinueAction implements ActionListener {
	private DemoTwoDialog dialog;

	DemoTwoContinueAction(DemoTwoDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void actionPerformed(ActionEvent ae) {
		dialog.close();
	}
}
