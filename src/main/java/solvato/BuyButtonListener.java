package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Opens the purchase page from the buy button of the activation dialog.
 */
final class BuyButtonListener implements ActionListener {
	private ActivationDialog2 dialog;

	BuyButtonListener(ActivationDialog2 dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void actionPerformed(ActionEvent ae) {
		dialog.openPurchasePage();
	}
}
