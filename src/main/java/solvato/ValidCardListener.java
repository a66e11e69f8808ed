/*
 * On a "task_done" property change, shows the "valid" card in both the content and header layouts
 * of the activation dialog. Other property names are ignored.
 */
package solvato;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

final class ValidCardListener implements PropertyChangeListener {
	private ActivationDialog dialog;
	ValidCardListener(ActivationDialog a){
		dialog = a;
	}
	public final void propertyChange(
			final PropertyChangeEvent propertychangeevent) {
		if (propertychangeevent.getPropertyName().equals("task_done")) {
			dialog.cardLayout.show(dialog.cardPanel, "valid");
			dialog.headerLayout.show(dialog.headerPanel, "valid");
		}	
	}

}
