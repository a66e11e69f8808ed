package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Opens the purchase page from the demo reminder.
 */
final class DemoTwoBuyAction implements ActionListener {
	private DemoTwoDialog dialog;

	DemoTwoBuyAction(DemoTwoDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void actionPerformed(ActionEvent ae) {
		dialog.openPurchaseWebsite();
	}
}
