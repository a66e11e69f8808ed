/*
 * Each time the dialog window is activated, puts focus back in the field last typed in, or in the
 * full-text field if there is none. It also selects that field's text and makes OK the default
 * button again.
 */
package solvato;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JTextField;

final class WindowActivationListener extends WindowAdapter {

    private SearchDialog dialog;

    WindowActivationListener(SearchDialog searchDialog) {
        this.dialog = searchDialog;
    }

    @Override
    public void windowActivated(final WindowEvent windowevent) {

        //No component was selected before, so just select the full search
        if (dialog.focusedField == null) {
            dialog.focusedField = dialog.fullField;
        }

        dialog.focusedField.requestFocus();

        if (dialog.focusedField instanceof JTextField) {
            dialog.focusedField.selectAll();
        }
        // Setting OK as the default button here means Enter in the reactivated window presses OK.
        if (dialog.dialog.getRootPane() != null) {
            dialog.dialog.getRootPane().setDefaultButton(dialog.okButton);
        }
    }
}
