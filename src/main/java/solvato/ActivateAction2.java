/*
 * Handles the activate button of the activation dialog. It checks the chosen licence file against
 * the entered purchase ID and sets the dialog's validity flags. It then either switches the dialog
 * to its "invalid" card, or copies the licence into place, stores the purchase ID and e-mail, and
 * shows the valid page. The dialog's licence file, purchase ID field, validity flags, card layouts
 * and panels are shared state that this listener reads and writes.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import org.jdesktop.swingworker.SwingWorker;

final class ActivateAction2 implements ActionListener {
	private ActivationDialog dialog;
	
	ActivateAction2(ActivationDialog dialog) {
		super();
		this.dialog = dialog;
	}
	
	public final void actionPerformed(final ActionEvent actionevent) {
		// Cleared first so that any early return leaves it false; only the success path sets it
		// back to true.
		dialog.quitOnClose = false;
		// Stays 0 when no licence file exists, which sends control into the invalid branch below.
		int key_fingerprint_result = 0;
		if (dialog.licenceFile != null && dialog.licenceFile.exists()) {
			key_fingerprint_result = AudioPlayer.keyFingerprint(
					dialog.licenceFile.getAbsolutePath(), dialog.purchaseIdField.getText()
							.trim());

			// Only a result of 1 runs the OS and version checks, and -11 marks the purchase ID
			// invalid. Any other value leaves the flags as they were.
			if (key_fingerprint_result == 1) {
				dialog.puidValid = true;
				dialog.osValid = AudioPlayer.getDriverProperties()
						.getProperty(
								CryptoStore.getInstance().decrypt("BRwxoDWB6io="))
						.equals(
								CryptoStore.getInstance().decrypt(
										"bhVPicrpKTp2K/SQvmSqgQ=="));
				// When the first comparison fails, the same property is compared against the
				// current platform token instead.
				if (!dialog.osValid) {
					dialog.osValid = AudioPlayer.getDriverProperties()
							.getProperty(
									CryptoStore.getInstance().decrypt(
											"BRwxoDWB6io=")).equals(
											DesktopUtils.getPlatformToken());
				}
				dialog.versionValid = DesktopUtils
						.isOlderVersion(
								AudioPlayer.getDriverProperties().getProperty(
										CryptoStore.getInstance().decrypt(
												"f3bw/EFJAp3m3BV1dDkgSA==")),
								SystemPreferences.getInstance()
										.getSolvaToVersion());
			} else if (key_fingerprint_result == -11) {
				dialog.puidValid = false;
			}
		}

		// Any failed check lands here. keyFingerprint is run again with the stored key file and
		// stored purchase ID, and its result is not used.
		if (key_fingerprint_result != 1 || !dialog.osValid || !dialog.puidValid || !dialog.versionValid) {
			AudioPlayer.keyFingerprint(CryptoStore.getInstance().getKeyFilePath(), SystemPreferences
					.getInstance().getPurchaseID());
			// The error panel is built only once. On the first failure its card is shown by
			// InvalidCardListener after the loading worker reports "task_done". Later failures
			// refresh the messages and switch both layouts directly.
			if (dialog.unusedPanel == null) {
				dialog.unusedPanel = new ActivationErrorPanel(dialog);
				dialog.cardPanel.add("invalid", dialog.unusedPanel);
				
				SwingWorker w = dialog.unusedPanel.startLoading();
				w.addPropertyChangeListener(new InvalidCardListener(dialog));
			}
			else {
				dialog.updateMessages();
				dialog.cardLayout.show(dialog.cardPanel, "invalid");
				dialog.headerLayout.show(dialog.headerPanel, "invalid");
			}
			
		} else {
			
			File keyFile = CryptoStore.getInstance().getKeyFile();
			// If the licence cannot be copied to the key file location, an error naming the user
			// directory is shown. The method then returns without saving the purchase ID or
			// showing the valid page.
			if (!FileAccess.copyFile(dialog.licenceFile, keyFile)) {
				final String title = dialog.strings
						.getString("errors/jdialog[@id='no_write_rights2']/title");
				final String message = dialog.strings
						.getString("errors/jdialog[@id='no_write_rights2']/message")
						.replace(
								"$dir",
								"\"" + CryptoStore.getInstance().getUserDirectory()
										+ "\"");
				MessageDialogs.showConfirmOption(ActivationDialog.instance,
						message, title);
				return;
			}
		
			SystemPreferences.getInstance().setPurchaseID(
					dialog.purchaseIdField.getText().trim());
			SystemPreferences.getInstance().setUserEmail(
					AudioPlayer.getDriverProperties().getProperty("EMAIL"));
			ActivationDialog.showValidPage(dialog);
			dialog.quitOnClose = true;
			
			if(AudioPlayer.isProfessional()) {
				SystemPreferences.getInstance().chooseDefaultUMProfessionalSkin();
			}
			
			ActivationDialog.showValidPage(dialog);
		}
		return;
	}
}
