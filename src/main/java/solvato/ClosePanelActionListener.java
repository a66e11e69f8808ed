/*
 * Forwards an action event, such as a button click, to the owning BpmAnalysisDialog by calling its
 * cancel method.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ClosePanelActionListener implements ActionListener {
	private BpmAnalysisDialog owner;

	ClosePanelActionListener(BpmAnalysisDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent ae) {
		owner.cancel();
	}
}
