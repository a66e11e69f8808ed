/*
 * Routes a window close request on the BpmAnalysisDialog to its cancel method, so closing the
 * window acts like cancelling.
 */
package solvato;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class ClosePanelWindowListener extends WindowAdapter {
	private BpmAnalysisDialog owner;

	ClosePanelWindowListener(BpmAnalysisDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void windowClosing(WindowEvent we) {
		owner.cancel();
	}
}
