/*
 * Builds the registration card: HTML instructions, first name, last name and email fields, a
 * newsletter checkbox, and back, request key and close buttons. The fields and the request button
 * are stored on the shared ActivationDialog2, where the email listeners, RequestKeyListener and
 * ConnectingPanel read them. The request button starts disabled. EmailKeyListener and
 * EmailCheckListener enable it once the email looks valid and the newsletter box is ticked.
 */
package solvato;

import info.clearthought.layout.TableLayout;

import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * This panel is shown in card2. It allows the user to enter his name and
 * email to request a license key.
 */
final class RegistrationPanel extends LoadingPanel {
	final ActivationDialog2 dialog;

	RegistrationPanel(ActivationDialog2 dialog) {
		super();
		this.dialog = dialog;
	}

	@Override
	protected final void loadContent() {
		/* setup layout */
		double[][] tLayout = { { -2, -1 }, { -1, -2, -2, -2, -2, 1, -2 } };
		
		String html = dialog.messages.getString("registration/card[@id='card2']/text");

		TableLayout layout4textLines;
		// Column 0 takes the labels' preferred width and column 1 fills the rest. The rows are: a
		// filling text row, four preferred rows for the names, email and newsletter, a 1-pixel
		// spacer, and the button row.
		layout4textLines = new TableLayout(tLayout);
		layout4textLines.setVGap(10);
		setLayout(layout4textLines);
		
		/* instructions */
		JEditorPane instructLabel;
		instructLabel = new JEditorPane();
		instructLabel.addHyperlinkListener(new RegistrationLinkListener(this));
		instructLabel.setContentType("text/html");
		instructLabel.setText(html);
		instructLabel.setEditable(false);
		
		// The instructions span both columns of the top row, which takes all leftover height.
		add(new JScrollPane(instructLabel), "0, 0, 1, 0");
		
		/* add first name */
		add(new AntialiasedLabel(dialog.messages.getString("registration/card[@id='card2']/label[@id='firstname']")+ " "), "0,1");
		dialog.firstNameField = new ContextMenuTextField();
		add(dialog.firstNameField, "1,1");
		dialog.firstNameField.requestFocus();
		
		/* add last name */
		add(new AntialiasedLabel(dialog.messages.getString("registration/card[@id='card2']/label[@id='lastname']") + " "), "0,2");
		dialog.lastNameField = new ContextMenuTextField();
		add(dialog.lastNameField, "1,2");
		
		/* add email */
		add(new AntialiasedLabel(dialog.messages.getString("registration/card[@id='card2']/label[@id='email']") + " "), "0,3");
		dialog.emailField = new ContextMenuTextField();
		// Only typing in the email field runs the check. The newsletter box gets its own listener
		// below.
		dialog.emailField.addKeyListener(new EmailKeyListener(this));
		add(dialog.emailField, "1,3");
		
		/* newsletter */
		dialog.newsletterCheckBox  = new LabeledCheckBox();
		// Fills the checkbox text from the localized key. The next lines read that text back and
		// wrap it.
		dialog.messages.localize(dialog.newsletterCheckBox, "registration/card[@id='card2']/jcheckbox[@id='nl']");
		
		// activate label with html to force auto wordwrap
		LabeledCheckBox newsletterCheckBox = dialog.newsletterCheckBox;
		String text = dialog.newsletterCheckBox.getText();
		// Wrapping the text in HTML lets long newsletter text wrap over several lines instead of
		// widening the dialog.
		newsletterCheckBox.setText("<html><div style=\"width:100%;\">" + text + "</div></html>");
		// Ticked by default, so a valid email alone is enough to enable the request button.
		dialog.newsletterCheckBox.setSelected(true);
		
		dialog.newsletterCheckBox.addActionListener(new EmailCheckListener(this));
		add(dialog.newsletterCheckBox, "0,4, 1,4");
		
		/* add buttons */
		ShortcutButton backButton;
		backButton = new ShortcutButton(dialog.messages.getString("registration/card[@id='card2']/button[@id='back']/text"));
		backButton.addActionListener(new BackListener(this));
		
		// Replaces the dialog's button field. The email listeners enable and disable this new
		// instance.
		dialog.requestKeyButton = new ShortcutButton(dialog.messages.getString("registration/card[@id='card2']/button[@id='request_key']/text"));
		dialog.requestKeyButton.addActionListener(new RequestKeyListener(this));
		/* one cannot click just now (conditions not yet satisfied) */
		dialog.requestKeyButton.setEnabled(false);
		
		/* pressing RETURN activates the request key button */
		if (getRootPane() != null) {
			// The default button is only set if the panel already sits in a window at load time.
			// Otherwise Return does not trigger the request.
			getRootPane().setDefaultButton(dialog.requestKeyButton);
		}
		
		ShortcutButton closeButton;
		closeButton = new ShortcutButton(dialog.messages.getString("registration/card[@id='card2']/button[@id='close']/text"));
		closeButton.addActionListener(new CloseCardListener(this));
		
		JPanel buttonPanel = new SeparatorPanel();
		buttonPanel.add(backButton);
		buttonPanel.add(dialog.requestKeyButton);
		buttonPanel.add(closeButton);

		// showRegistration assigns dialog.registrationPanel to this panel before loading starts,
		// so the buttons land in row 6 of this layout, across both columns.
		dialog.registrationPanel.add(buttonPanel, "0,6,1,6");
	}
}
