/*
 * Cancel button handler for HardDiskScanDialog that marks the dialog cancelled before disposing
 * it, so the flag is already set once the window is gone.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ScanDialogCancelListener implements ActionListener {
	private HardDiskScanDialog dialog;

	ScanDialogCancelListener(HardDiskScanDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void actionPerformed(ActionEvent ae) {
		dialog.cancelled = true;
		dialog.dispose();
	}
}
