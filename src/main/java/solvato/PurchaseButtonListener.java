/*
 * Asks for confirmation, using the purchase button's text and an open-website message, and opens
 * the purchase web page in the desktop browser only when the user confirms.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Level;

final class PurchaseButtonListener implements ActionListener {

	private Application owner;

	PurchaseButtonListener(Application owner) {
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent e) {
		String message = owner.strings.createLabel("activation/jdialog[@id='activation']/jbutton[@id='purchase']").getText();
		String instruction = owner.strings.getString("activation/messages/message[@id='open_website']");

		int decision = MessageDialogs.showConfirmDialog(owner.getWindow(), instruction, message, 0);
		// Only a result of 0 opens the page; any other answer does nothing.
		if (decision == 0) {
			try {
				DesktopUtil.openUrl(new URL("http://www.vendor.example/index.php?c=cHVyY2hhc2U=&uma=8"));
			} catch (MalformedURLException e2) {
			    owner.logger.log(Level.WARNING, "", e2);
			}
		}
	}

}
