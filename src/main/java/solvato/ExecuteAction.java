/*
 * Runs the dialog's search when fired; the dialog registers it in its root pane's action map under
 * the name execute.
 */
package solvato;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class ExecuteAction extends AbstractAction {
    
    private SearchDialog dialog;
    
    ExecuteAction(SearchDialog searchDialog) {
        this.dialog = searchDialog;
    }
    
    public void actionPerformed(ActionEvent evt) {
        dialog.search();
    }
}
