/*
 * Lets the user pick a licence file for the enter page, stores it on the dialog and shows its
 * path.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

final class BrowseLicenceListener implements ActionListener {

	private ActivationEnterPanel panel;

	BrowseLicenceListener(ActivationEnterPanel panel) {
		super();
		this.panel = panel;
	}

	public final void actionPerformed(ActionEvent e) {
		LicenceFileChooser fileChooser = new LicenceFileChooser();

		// A null result clears licenceFile and leaves the field and the OK button as they were.
		this.panel.dialog.licenceFile = fileChooser.chooseFileWithParent(ActivationDialog.instance);
		if (this.panel.dialog.licenceFile != null) {
			this.panel.dialog.licenceField.setText(this.panel.dialog.licenceFile.toString());

			// OK is enabled only if the trimmed purchase ID is also non-empty. This method never
			// disables OK.
			if (!this.panel.dialog.purchaseIdField.getText().trim().equals("")
							&& !this.panel.dialog.licenceField.getText().equals("")) {
				this.panel.dialog.okButton.setEnabled(true);
			}
		}
	}
}
