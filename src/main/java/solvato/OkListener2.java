/*
 * OK-button listener that calls SetupDialog.apply(true), which saves every opened panel and then
 * disposes the dialog.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OkListener2 implements ActionListener {

	private SetupDialog setupDialog;

	OkListener2(SetupDialog setupDialog) {
        this.setupDialog = setupDialog;
    }

	public final void actionPerformed(ActionEvent actionEvent) {
		setupDialog.apply(true);
	}
}
