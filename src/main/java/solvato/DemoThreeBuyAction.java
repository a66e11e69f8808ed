package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Opens the purchase page from the "demo expired" dialog.
 */
final class DemoThreeBuyAction implements ActionListener {
	private DemoThreeDialog dialog;

	DemoThreeBuyAction(DemoThreeDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void actionPerformed(ActionEvent ae) {
		dialog.openPurchaseWebsite();
	}
}
