/*
 * Action holding a RecentFolderChooser; performing it only calls the chooser's getUI and uses no
 * result.
 */
package solvato;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class RefreshAction extends AbstractAction {
	private RecentFolderChooser chooser;
	RefreshAction(RecentFolderChooser c) {
		chooser = c;
	}
	public final void actionPerformed(final ActionEvent e) {
		chooser.getUI();
	}

	
}
