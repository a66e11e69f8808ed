/*
 * Asks the main window to quit, passing true, when its button is pressed.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActivationQuitListener implements ActionListener {

	ActivationQuitListener(ActivationDialog activationDialog) {
		super();

	}

	public final void actionPerformed(ActionEvent e) {
		MainWindow.getInstance().requestQuit(true);
	}
}
