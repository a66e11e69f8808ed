/*
 * Handles the progress window's close button by setting the worker's stopRequested flag, which
 * CancelListener also does.
 */
package solvato;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class WindowCloseHandler extends WindowAdapter
{
	private AddFilesPanel panel;

	WindowCloseHandler(AddFilesPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void windowClosing(WindowEvent e) {
		CancellableWorker task = panel.task;
		synchronized (task.stopRequested) {
			task.stopRequested = true;
		}
	}
}
