package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CancelListener5 implements ActionListener {
     private CddbPanel dialog;

    CancelListener5(CddbPanel panel) {
        this.dialog = panel;
    }

    public final void actionPerformed(ActionEvent e) {
        dialog.dispose();
    }
}
