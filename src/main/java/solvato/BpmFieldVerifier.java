/*
 * Validates the BPM text field of the tag edit dialog when Swing asks whether focus may leave it,
 * and enables the dialog's OK button only while the text matches the BPM pattern.
 */
package solvato;

import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.JTextField;

/**
 * Accepts BPM values with up to three digits before and after the decimal point.
 */
public final class BpmFieldVerifier extends InputVerifier {

	private TagEditDialog owner = null;

	public BpmFieldVerifier(TagEditDialog owner) {
		this.owner = owner;
	}

	public final boolean shouldYieldFocus(JComponent input) {
		return super.shouldYieldFocus(input);
	}
	
	public final boolean verify(JComponent source) {

		JTextField field = (JTextField) source;
		String value = field.getText();

		// Each part of the pattern is optional: "128.5" passes, while "1280" fails because at most
		// three digits may stand before the dot.
		if (value.matches("([0-9]{0,3})(\\.{0,1})([0-9]{0,3})")) {
			owner.okButton.setEnabled(true);
			return true;
		} else {
			owner.okButton.setEnabled(false);
		}

		String message = Localizer.getInstance().getString("soundplayer/playlist/jdialog[@id='edit_dialog']/bpm_invalid");
		MessageDialogs.showMessageDialog(MainWindow.getInstance(), message);
		field.requestFocus();
		field.selectAll();
		return false;
	}
}
