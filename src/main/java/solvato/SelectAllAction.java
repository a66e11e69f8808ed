/*
 * Link action that marks every playlist in the chooser dialog as selected.
 */
package solvato;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class SelectAllAction extends AbstractAction {
	public final void actionPerformed(ActionEvent arg0) {
		dialog.selectAll();
	}
	
	
	SelectAllAction(PlaylistChooserDialog dialog) {
		this.dialog = dialog;
	}
	
	
	private PlaylistChooserDialog dialog;	
}
