/*
 * Runs the same email-and-newsletter check on every key release in the email field, so the request
 * key button follows typing.
 */
package solvato;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class EmailKeyListener extends KeyAdapter {
	private RegistrationPanel panel;

	EmailKeyListener(RegistrationPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void keyReleased(KeyEvent ke) {
		String email = panel.dialog.emailField.getText().trim();
		String regex = ".+@.+\\.[a-z]+";
		Pattern p = Pattern.compile(regex);
		Matcher m = p.matcher(email);
		// Empty text already fails the regex. For example, a@b stays disabled because it lacks a
		// dot and a letter suffix.
		panel.dialog.requestKeyButton.setEnabled(!email.equals("") && m.matches() && panel.dialog.newsletterCheckBox.isSelected());
	}
}
