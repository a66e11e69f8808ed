package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CloseListener3 implements ActionListener {
	private ActivationDialog2 dialog;

	CloseListener3(ActivationDialog2 dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void actionPerformed(ActionEvent ae) {
		dialog.close(); 
	}
}
