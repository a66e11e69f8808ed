/*
 * Closes the search window without searching, first setting the dialog's stored criteria to null
 * so no earlier criteria remain.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CancelAction implements ActionListener {
    
    private SearchDialog dialog;

    CancelAction(SearchDialog searchDialog) {
        this.dialog = searchDialog;
    }

    public void actionPerformed(ActionEvent e) {
        dialog.searchCriteria = null;
        dialog.dialog.dispose();
    }
}
