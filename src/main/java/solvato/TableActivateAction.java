/*
 * Action that calls the table's loadSelectedTrack, the same call a double click makes.
 */
package solvato;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class TableActivateAction extends AbstractAction {
	private PlaylistTable table;

	TableActivateAction(PlaylistTable table, String name) {
		super(name);
		this.table = table;
	}

	public final void actionPerformed(ActionEvent e) {
		table.loadSelectedTrack();
	}
}
