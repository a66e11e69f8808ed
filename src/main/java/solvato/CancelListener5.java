/*
 * Closes the CD dialog it was given when the action fires, without importing anything.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CancelListener5 implements ActionListener {
     private CdOpenDialog dialog;

    CancelListener5(CdOpenDialog panel) {
        this.dialog = panel;
    }

    public final void actionPerformed(ActionEvent e) {
        dialog.dispose();
    }
}
