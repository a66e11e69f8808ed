/*
 * Closes the update window when the action fires, by disposing the frame held by the dialog given
 * at construction.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CancelListener3 implements ActionListener {

    private UpdateDialog dialog;

    CancelListener3(UpdateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        dialog.frame.dispose();
    }
}
