/*
 * Handles the update dialog's close button: each press disposes UpdateDialog's package-visible
 * frame, closing the window and releasing its resources.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CloseListener2 implements ActionListener {

    private UpdateDialog dialog;

    CloseListener2(UpdateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        dialog.frame.dispose();
    }
    
    
}
