/*
 * Waits for the enter panel's loader to report task_done, then shows the enter card in both card
 * panels. It also makes OK the default button and fills in any licence path chosen earlier.
 */
package solvato;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

final class ActivationTaskDoneListener implements PropertyChangeListener {

	private ActivationDialog dialog;

	ActivationTaskDoneListener(ActivationDialog activationDialog) {
		super();
		this.dialog = activationDialog;
	}

	public final void propertyChange(PropertyChangeEvent evt) {
		// Other property changes from the worker, such as state or progress, are ignored.
		if (evt.getPropertyName().equals("task_done")) {
			dialog.cardLayout.show(dialog.cardPanel, "enter");
			dialog.headerLayout.show(dialog.headerPanel, "enter");
			if (dialog.getRootPane() != null) {
				dialog.getRootPane().setDefaultButton(dialog.okButton);
			}
			if (dialog.licenceFile != null) {
				dialog.licenceField.setText(dialog.licenceFile.getAbsolutePath());
			}
		}
	}
}
