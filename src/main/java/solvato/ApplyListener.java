/*
 * Passes an action event to SetupDialog.apply(false), so every opened settings panel saves while
 * the dialog stays open.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ApplyListener implements ActionListener
{

	private SetupDialog setupDialog;

	ApplyListener(SetupDialog setupDialog) {
        this.setupDialog = setupDialog;
    }

	public final void actionPerformed(ActionEvent actionEvent) {
		setupDialog.apply(false);
	}
}
