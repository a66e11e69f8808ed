/*
 * Handles the request key button. It builds a fresh connecting card for the entered email, starts
 * that card's loading (which submits the form), and shows it as card3.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.jdesktop.swingworker.SwingWorker;

final class RequestKeyListener implements ActionListener {
	private RegistrationPanel panel;

	RequestKeyListener(RegistrationPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void actionPerformed(ActionEvent ae) {
		ActivationDialog2 dialog = panel.dialog;
		// The raw text is passed on, while the email listeners trimmed it only for validation.
		String email = dialog.emailField.getText();
		
		/* replace a previous connecting panel */
		if (dialog.connectingPanel != null) {
			// Dropping the old card means every click, including a retry after going back, sends a
			// new request and shows a new result.
			dialog.cardPanel.remove(dialog.connectingPanel);
			dialog.cardLayout.removeLayoutComponent(dialog.connectingPanel);
		}
		dialog.connectingPanel = new ConnectingPanel(dialog, email);

		SwingWorker task = dialog.connectingPanel.startLoading();
		task.addPropertyChangeListener(new TaskDoneListener(dialog));
		
		dialog.cardPanel.add("card3", dialog.connectingPanel);
		
		dialog.cardLayout.addLayoutComponent(dialog.connectingPanel, "card3");
		
		dialog.cardLayout.show(dialog.cardPanel, "card3");
	}
}
