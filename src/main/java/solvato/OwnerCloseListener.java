package solvato;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class OwnerCloseListener extends WindowAdapter {
	private ImportDialog2 owner;

	OwnerCloseListener(ImportDialog2 owner) {
		this.owner = owner;
	}

	@Override
	public final void windowClosing(WindowEvent we) {
		owner.cancel();
	}
}
