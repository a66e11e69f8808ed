/*
 * Forwards the action to the CD dialog's loadCd method and ignores the event itself.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CddbListener implements ActionListener {

    private CdOpenDialog dialog;
    
    CddbListener(CdOpenDialog dialog) {
	this.dialog = dialog;
    }
    
    public final void actionPerformed(ActionEvent e) {
	dialog.loadCd();
    }
}
