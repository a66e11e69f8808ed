/*
 * Opens the activation dialog, owned by the main window and kept above other windows, each time
 * the button is pressed; neither constructor keeps its owner.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActivateButtonListener implements ActionListener {

	ActivateButtonListener(Application owner) {
	}

	ActivateButtonListener(ActivationDialog2 owner) {
	}

	public final void actionPerformed(ActionEvent e) {
		ActivationDialog d = ActivationDialog.getInstance(MainWindow.getInstance());
		d.setAlwaysOnTop(true);
		d.setVisible(true);
	}

}
