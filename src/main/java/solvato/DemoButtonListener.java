package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Chooses the demo edition in the demo dialog.
 */
final class DemoButtonListener implements ActionListener {
	private DemoDialog dialog;

	DemoButtonListener(DemoDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void actionPerformed(ActionEvent ae) {
		dialog.acceptDemo();
	}
}
