package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * An instance of this class is registered as action listener for the progress dialog's cancel button.
 *  
 */
final class CancelProgressListener implements ActionListener {

    /** The progress dialog */
    private ProgressDialog5 progressDialog;

    /**
     * Creates a new CancelProgressListener object.
     * 
     * @param dialog the progress dialog
     */
    CancelProgressListener(ProgressDialog5 dialog) {
        progressDialog = dialog;
    }

    /**
     * Every press of the cancel button closes the dialog. What that means for the running worker
     * depends on closeDialog.
     */
    public final void actionPerformed(ActionEvent ae) {
        progressDialog.closeDialog();
    }

}
