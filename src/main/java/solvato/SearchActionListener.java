/*
 * Runs the dialog's search when the OK button fires; the search closes the window and hands the
 * criteria to a new thread.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SearchActionListener implements ActionListener {
    private SearchDialog dialog;

    SearchActionListener(SearchDialog searchDialog) {
        this.dialog = searchDialog;
    }

    public void actionPerformed(ActionEvent e) {
        dialog.search();
    }
}
