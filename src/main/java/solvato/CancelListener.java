/*
 * Handles the Cancel button by setting the worker's stopRequested flag. The progress dialog stays
 * open until the worker reports done.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CancelListener implements ActionListener
{
	private AddFilesPanel panel;

	CancelListener(AddFilesPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		CancellableWorker task = panel.task;
		synchronized (task.stopRequested) {
			task.stopRequested = true;
		}
	}
}
