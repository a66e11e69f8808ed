/*
 * Handles the import button: it fires approvedProperty from false to true on the chooser panel and
 * only then disposes the hosting frame, so listeners see the approval first.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ImportAction implements ActionListener {
	
	/*
	 * Interface ActionListener
	 */ 
	public final void actionPerformed(ActionEvent e) {
		// fire approved property
		dialog.firePropertyChange(PlaylistChooserDialog.approvedProperty, false, true);
		
		// close the dialog
		dialog.dialog.dispose();		
	}
	
	
	ImportAction(PlaylistChooserDialog dialog) {
		this.dialog = dialog;
	}
	
	
	private PlaylistChooserDialog dialog;	
}
