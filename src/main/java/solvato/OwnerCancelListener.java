package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OwnerCancelListener implements ActionListener {
	private ImportDialog2 owner;

	OwnerCancelListener(ImportDialog2 owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent ae) {
		owner.cancel();
	}
}
