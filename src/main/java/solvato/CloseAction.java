/*
 * Disposes the dialog window and leaves the search criteria untouched; the dialog maps it to the
 * Escape key.
 */
package solvato;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class CloseAction extends AbstractAction {
    
    private SearchDialog dialog;

    CloseAction(SearchDialog searchDialog) {
        this.dialog = searchDialog;
    }

    public void actionPerformed(ActionEvent evt) {
        dialog.dialog.dispose();
    }
}
