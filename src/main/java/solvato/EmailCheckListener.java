package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class EmailCheckListener implements ActionListener {
	private RegistrationPanel panel;

	EmailCheckListener(RegistrationPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void actionPerformed(ActionEvent ae) {
		String email = panel.dialog.emailField.getText().trim();
		String regex = ".+@.+\\.[a-z]+";
		Pattern p = Pattern.compile(regex);
		Matcher m = p.matcher(email);
		panel.dialog.requestKeyButton.setEnabled(!email.equals("") && m.matches() && panel.dialog.newsletterCheckBox.isSelected()); 
	}
}
