/*
 * On any table model change, asks the player's time display to update its track number.
 */
package solvato;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

final class TableChangeListener implements TableModelListener {
	private PlaylistTable table;

	TableChangeListener(PlaylistTable table) {
		this.table = table;
	}

	public final void tableChanged(TableModelEvent ev) {
		SoundPlayerPanel player = table.player;
		player.timeDisplay.updateTrackNumber();
	}
}
