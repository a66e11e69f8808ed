/*
 * Link action that clears the selection flag of every playlist in the chooser dialog.
 */
package solvato;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class SelectNoneAction extends AbstractAction {
	public final void actionPerformed(ActionEvent arg0) {
		dialog.selectNone();
	}

	
	SelectNoneAction(PlaylistChooserDialog dialog) {
		this.dialog = dialog;
	}
	
	
	private PlaylistChooserDialog dialog;
}
