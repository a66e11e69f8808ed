/*
 * Builds the enter page of the activation dialog: an HTML instruction, a purchase ID field, and a
 * read-only licence path with a browse button. The purchase ID and licence fields are stored on
 * the dialog, so listeners that read dialog.purchaseIdField or dialog.licenceField only work after
 * this load has run. Edits to the purchase ID field are passed to a RegistryQueryHelper.
 */
package solvato;

import info.clearthought.layout.TableLayout;

import java.awt.Color;
import java.util.ArrayList;

import javax.swing.JTextPane;

public final class ActivationEnterPanel extends LoadingPanel {

	public final ActivationDialog dialog;

	ActivationEnterPanel(ActivationDialog dialog) {
		this.dialog = dialog;
	}

	protected final void loadContent() {
		setBackground(Color.white);

		double w = 200;

		// In TableLayout, -2 sizes a column or row to its preferred size. The 180-pixel top row
		// holds the message across all five columns, and the two 20-pixel rows for the fields are
		// separated by a 5-pixel gap.
		double[][] size = {
				// COL
				{ -2, w, 5, -2, TableLayout.FILL },
				// ROW
				{ w - 20, 20, 5, 20, TableLayout.FILL }};

		// set panel layout parameters
		setLayout(new TableLayout(size));

		// display info message
		String message = this.dialog.strings.getString("activation/messages/message[@id='activation_message']");
		String text = "<div style=\"font-family:sans-serif;font-size:11pt;\">"
				+ message + "</div>";
		JTextPane pane = new JTextPane();
		pane.setEditable(false);
		pane.setContentType("text/html");
		pane.setText(text);

		add(pane, "0,0,4,0");

		// purchase id label
		add(this.dialog.strings.createLabel("activation/jdialog[@id='activation']/jlabel[@id='purchase_id']"),
						"0,1");

		// purchase id field
		this.dialog.purchaseIdField = new ContextMenuTextField();
		ContextMenuTextField idField = this.dialog.purchaseIdField;
		RegistryQueryHelper helper = new RegistryQueryHelper(this);
		// The field's change listener list may still be null, so it is created here before the
		// helper is added.
		if (idField.changeListeners == null) {
			idField.changeListeners = new ArrayList<>(1);
		}
		idField.changeListeners.add(helper);
		this.add(this.dialog.purchaseIdField, "1,1");

		// licence label
		this.add(
						this.dialog.strings.createLabel("activation/jdialog[@id='activation']/jlabel[@id='licence']"),
						"0,3");

		// licence field
		this.dialog.licenceField = new ContextMenuTextField();
		// Read-only: a path reaches this field only through the browse button or the dialog's
		// initial licence file.
		this.dialog.licenceField.setEditable(false);
		this.add(this.dialog.licenceField, "1,3");

		// browse button
		ShortcutButton browse = this.dialog.strings.createButton("activation/jdialog[@id='activation']/jbutton[@id='browse']");
		browse.addActionListener(new BrowseLicenceListener(this));
		add(browse, "3,3");
	}
}
