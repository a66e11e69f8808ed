/*
 * Opens the activation dialog, the instance owned by the main window, when the action fires.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ShowDialogAction implements ActionListener {

	ShowDialogAction(ToolSwitchPanel toolSwitchPanel) {
		// initialize
		super();
	}
	
	public final void actionPerformed(ActionEvent event) {
        ActivationDialog.getInstance(MainWindow.getInstance()).setVisible(true);
	}
}
