/*
 * Builds the error page: a single read-only HTML pane that fills the panel and becomes the
 * dialog's messagePane, which updateMessages fills with text later.
 */
package solvato;

import info.clearthought.layout.TableLayout;

import java.awt.Color;

import javax.swing.JTextPane;

final class ActivationErrorPanel extends LoadingPanel {

	private ActivationDialog dialog;

	ActivationErrorPanel(ActivationDialog activationDialog) {
		super();
		this.dialog = activationDialog;
	}

	protected final void loadContent() {
		setBackground(Color.white);

		double[][] size = {
				// COL
				{ TableLayout.FILL },
				// ROW
				{ TableLayout.FILL }};

		setLayout(new TableLayout(size));

		this.dialog.messagePane = new JTextPane();
		this.dialog.messagePane.setEditable(false);
		this.dialog.messagePane.setContentType("text/html");
		add(this.dialog.messagePane, "0,0");
		// Revalidates the card panel so the newly added pane gets laid out.
		this.dialog.cardPanel.validate();
	}
}
