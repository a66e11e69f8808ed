/*
 * Fills a single-cell panel with an HTML text pane. It holds an edition-specific activation
 * message followed by a bold restart notice, both read from the dialog's localized strings.
 */
package solvato;

import info.clearthought.layout.TableLayout;

import java.awt.Color;

import javax.swing.JTextPane;

final class ValidMessagePanel extends LoadingPanel {
	private ActivationDialog dialog;
	
	ValidMessagePanel(ActivationDialog a) {
		dialog = a;
	}

	@Override
	protected final void loadContent() {
		this.setBackground(Color.white);
		double size[][] = { { TableLayout.FILL },
				{ TableLayout.FILL, } };
		this.setLayout(new TableLayout(size));

		final String message;
		// Editions are tested in order: professional, basic, home, professional demo. The first
		// match wins. The demo gets an empty message, so only the restart notice is shown. Any
		// other case gets the free message.
		if (AudioPlayer.isProfessional()) {
			message = dialog.strings
					.getString("activation/messages/message[@id='valid_message_professional']");
		} else if (AudioPlayer.isBasic()) {
			message = dialog.strings
					.getString("activation/messages/message[@id='valid_message_basic']");
		} else if (AudioPlayer.isHome()) {
			message = dialog.strings
					.getString("activation/messages/message[@id='valid_message_home']");
		} else if (AudioPlayer.isProfessionalDemo()) {
			message = "";
		} 
		else {
			message = dialog.strings
					.getString("activation/messages/message[@id='valid_message_free']");
		}

		final String content = "<div style=\"font-family:sans-serif;font-size:11pt;\">" + message
				+ "</div>" + 
				"<br>" +
				"<div style=\"font-family:sans-serif;font-size:11pt;\"><b>" + 
				dialog.strings.getString("activation/messages/message[@id='restart']") + 
				"</b></div>";

		final JTextPane editorPane = new JTextPane();
		editorPane.setEditable(false);
		editorPane.setContentType("text/html");
		editorPane.setText(content);
		this.add(editorPane, "0,0");
	}

}
