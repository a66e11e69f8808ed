/*
 * Action that calls the table's deleteSelectedFiles, which deletes the files behind the selected
 * rows.
 */
package solvato;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class SecondaryAction extends AbstractAction {
	private PlaylistTable table;

	SecondaryAction(PlaylistTable table, String name) {
		super(name);
		this.table = table;
	}

	public final void actionPerformed(ActionEvent ev) {
		table.deleteSelectedFiles();
	}
}
