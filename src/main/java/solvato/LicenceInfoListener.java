/*
 * On a "task_done" property change, switches both the content and header layouts of the activation
 * dialog to "licenceInfo", keeping body and buttons in step. Other property names are ignored.
 */
package solvato;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

final class LicenceInfoListener implements PropertyChangeListener {
	private ActivationDialog activation;

	LicenceInfoListener(ActivationDialog a){
		activation = a;
	}
	
	public final void propertyChange(
			final PropertyChangeEvent propertychangeevent) {
		if (propertychangeevent.getPropertyName().equals("task_done")) {
			activation.cardLayout.show(activation.cardPanel, "licenceInfo");
			activation.headerLayout.show(activation.headerPanel, "licenceInfo");
			
		}
	}
	

}
