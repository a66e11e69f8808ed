/*
 * Empties all of the dialog's text fields when fired; the dialog binds it to the clear link in the
 * detail-search header.
 */
package solvato;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class ClearAction extends AbstractAction {
    
    private SearchDialog dialog;

    ClearAction(SearchDialog searchDialog) {
        this.dialog = searchDialog;
    }

    public void actionPerformed(final ActionEvent e) {
        dialog.clearFields();
    }
}
