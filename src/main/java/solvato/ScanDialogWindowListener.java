/*
 * Treats closing the HardDiskScanDialog window like pressing its cancel button, setting cancelled
 * and then disposing the dialog.
 */
package solvato;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class ScanDialogWindowListener extends WindowAdapter {
	private HardDiskScanDialog dialog;

	ScanDialogWindowListener(HardDiskScanDialog panel) {
		dialog = panel;
	}

	@Override
	public final void windowClosing(WindowEvent we) {
		dialog.cancelled = true;
		dialog.dispose();
	}
}
