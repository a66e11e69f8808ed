package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Shows the progress dialog when triggered, unless it has already finished.
 *  
 */
final class ShowDialogListener implements ActionListener {

    /** A reference to the progress dialog */
    private ProgressDialog6 dialog;

    /**
     * Creates a new ShowDialogListener object.
     * 
     * @param dialog the progress dialog
     */
    ShowDialogListener(ProgressDialog6 dialog) {
        this.dialog = dialog;
    }

    public final void actionPerformed(ActionEvent ae) {
        // Skips showing the dialog once the work has finished, so a late trigger does not open it
        // for completed work.
        if (!dialog.finished) {
            dialog.setVisible(true);
        }
    }

}
