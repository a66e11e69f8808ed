package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Keeps the licensed edition in the demo dialog.
 */
final class ProButtonListener implements ActionListener {
	private DemoDialog dialog;

	ProButtonListener(DemoDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void actionPerformed(ActionEvent ae) {
		dialog.acceptPro();
	}
}
