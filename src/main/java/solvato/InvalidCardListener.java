/*
 * Waits for a "task_done" property change, then refreshes the dialog's messages and switches both
 * the content and header layouts to "invalid". Other property names are ignored.
 */
package solvato;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

final class InvalidCardListener  implements PropertyChangeListener {
	private ActivationDialog dialog;
	
	InvalidCardListener(ActivationDialog a) {
		dialog = a;
	}
	public final void propertyChange(
			final PropertyChangeEvent propertychangeevent) {
		if (propertychangeevent.getPropertyName().equals("task_done")) {
			dialog.updateMessages();
			dialog.cardLayout.show(dialog.cardPanel, "invalid");
			dialog.headerLayout.show(dialog.headerPanel, "invalid");
		}
	}

}
