package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Opens the free edition page from the "demo expired" dialog.
 */
final class DemoThreeFreeEditionAction implements ActionListener {
	private DemoThreeDialog dialog;

	DemoThreeFreeEditionAction(DemoThreeDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void actionPerformed(ActionEvent ae) {
		dialog.openFreeEditionWebsite();
	}
}
