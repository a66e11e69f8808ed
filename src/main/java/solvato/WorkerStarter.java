/*
 * Timer action that starts the held worker with execute; finishAutoMix puts it on a one-shot
 * timer, so the worker starts once.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.jdesktop.swingworker.SwingWorker;

final class WorkerStarter implements ActionListener {
	private SwingWorker worker;
	
	WorkerStarter(AutoMixController controller, SwingWorker worker) {
		this.worker = worker;
	}
	
	public final void actionPerformed(ActionEvent evt) {
		worker.execute();
	}
}
