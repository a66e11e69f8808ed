/*
 * Cancel handler for ItunesImportMonitor: it asks the worker to cancel without interrupting its
 * thread, then closes the dialog.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ImportMonitorCancelListener implements ActionListener {

	private ItunesImportMonitor monitor;
	ImportMonitorCancelListener(ItunesImportMonitor iim) {
		this.monitor = iim;
	}

	public final void actionPerformed(ActionEvent event) {
		monitor.worker.cancel(false);
		monitor.dispose();
	}
}
