package solvato;

import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.JTextField;

/**
 * The verifier for search fields.
 * 
 *
 */
public final class SearchInputVerifier extends InputVerifier {

	private SearchDialog dialog;

	/**
	 * Creates a new verifier.
	 * 
	 * @param searchDialog the dialog whose OK button is enabled or disabled
	 */
	public SearchInputVerifier(SearchDialog searchDialog) {
		this.dialog = searchDialog;
	}

	/**
	 * Uses the default focus handling.
	 * 
	 * @param input the component to verify
	 * @return true if the focus may leave the component
	 */
	@Override
	public boolean shouldYieldFocus(final JComponent input) {
		// The default implementation calls verify, so moving focus away from a field also updates
		// the OK button.
		return super.shouldYieldFocus(input);
	}

	/**
	 * Verifies the content of the given component.
	 * 
	 * @param input the component to verify
	 * @return true is valid, otherwise false
	 */
	@Override
	public boolean verify(final JComponent input) {
		// Only for JTextField components; any other component type throws ClassCastException.
		final JTextField sourceField = (JTextField) input;
		final String currentText = sourceField.getText();

		final boolean result = currentText.matches("([0-9]{0,3})(0,1)");
		// OK follows whichever field was verified last, so one failing field disables it even when
		// the others pass.
		if (result) {
			dialog.okButton.setEnabled(true);
		}
		else {
			dialog.okButton.setEnabled(false);
		}

		return result;
	}
}
