package solvato;

import info.clearthought.layout.TableLayout;

import java.net.HttpURLConnection;

import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

/**
 * This panel is shown in card3 while the connection is established to the
 * server and after the success or failure of the server transaction. It
 * displays the email the key has been sent to or provides an error message
 * if the transaction failed.
 */
final class ConnectingPanel extends LoadingPanel {
	private String email;
	final ActivationDialog2 dialog;

	/**
	 * The email is captured when the request is made, not read again from the field.
	 */
	ConnectingPanel(ActivationDialog2 dialog, String email) {
		super();
		this.dialog = dialog;
		this.email = email;
	}

	@Override
	protected final void loadContent() {
		/* add connecting text */
		JLabel connectingLabel = new JLabel(dialog.messages.getString("registration/card[@id='card3']/text[@id='connecting']"));
		connectingLabel.setHorizontalAlignment(SwingConstants.CENTER);
		// dialog.connectingPanel is this panel, because RequestKeyListener assigns it before
		// loading starts.
		dialog.connectingPanel.add(connectingLabel);
		refreshLayout();
		
		/* send the form data to the server */
		String firstName = dialog.firstNameField.getText();
		String lastName = dialog.lastNameField.getText();
		boolean newsletter = dialog.newsletterCheckBox.isSelected();
		
		// Blocks until the server answers or the request fails; the connecting label above is what
		// is shown meanwhile.
		int rc = ActivationDialog2.submitActivation(email, firstName, lastName, newsletter);
		
		/* setup layout */
		double[][] tLayout = { { -1 }, { -1, 15, -2 } };
		
		/* message on success */
		String message = dialog.messages.getString("registration/card[@id='card3']/text[@id='success']");
		message = message.replaceAll("\\{email\\}", email);

		/* message on failure */
		String error = dialog.messages.getString("registration/card[@id='card3']/text[@id='failure']");
		
		TableLayout layout4textLines;
		layout4textLines = new TableLayout(tLayout);
		layout4textLines.setVGap(10);
		setLayout(layout4textLines);
		
		/* add buttons */
		ShortcutButton backButton = new ShortcutButton(dialog.messages.getString("registration/card[@id='card3']/button[@id='back']/text"));
		backButton.addActionListener(new ConnectingBackListener(this));
		
		ShortcutButton activateButton = new ShortcutButton(dialog.messages.getString("registration/card[@id='card3']/button[@id='activate']/text"));
		activateButton.addActionListener(new ActivateListener(this));
		
		ShortcutButton closeButton = new ShortcutButton(dialog.messages.getString("registration/card[@id='card3']/button[@id='close']/text"));
		closeButton.addActionListener(new ConnectingCloseListener(this));
		
		JPanel buttonPanel = new SeparatorPanel();
		buttonPanel.add(backButton);
		buttonPanel.add(activateButton);
		buttonPanel.add(closeButton);
		dialog.connectingPanel.add(buttonPanel, "0, 2");
		
		/* activation button is enabled only on success */
		if (rc == HttpURLConnection.HTTP_OK) {
			activateButton.setEnabled(true);
		} else {
			message = error;
			activateButton.setEnabled(false);
		}
		
		JEditorPane instructLabel;
		instructLabel = new JEditorPane();
		// A link with href "activate" inside the message opens the activation dialog.
		instructLabel.addHyperlinkListener(new ActivationLinkListener(this));
		instructLabel.setContentType("text/html");
		instructLabel.setEditable(false);
		instructLabel.setText(message);
		
		add(new JScrollPane(instructLabel), "0, 0");
	}
}
