/*
 * Shows card2 once the registration card's loading task fires a task_done property change, making
 * the freshly built form visible.
 */
package solvato;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

final class RegistrationTaskListener implements PropertyChangeListener {
	private ActivationDialog2 dialog;

	RegistrationTaskListener(ActivationDialog2 dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void propertyChange(PropertyChangeEvent event) {
		if (event.getPropertyName().equals("task_done")) {
			dialog.cardLayout.show(dialog.cardPanel, "card2");
		}
	}
}
