/*
 * Repeats the CD info lookup on the dialog and also calls loadCd, but only when the preferences
 * enable reading from CDDB.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RefreshListener implements ActionListener {
    
    private CdOpenDialog dialog;
    
    RefreshListener(CdOpenDialog dialog) {
	this.dialog = dialog;
    }
    
    public final void actionPerformed(ActionEvent e) {
	dialog.lookupCdInfo();
	if ((dialog.preferences).isReadFromCDDB()) 
		dialog.loadCd();
    }
}
