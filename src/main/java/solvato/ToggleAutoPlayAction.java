/*
 * Removes the selected tracks unless a load is running.
 */
package solvato;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class ToggleAutoPlayAction extends AbstractAction {
	private PlaylistTable table;

	ToggleAutoPlayAction(PlaylistTable table, String name) {
		super(name);
		this.table = table;
	}

	public final void actionPerformed(ActionEvent e) {
		synchronized (table.hub) {
			if (!table.hub.running) {
				// Only the first selected row is compared with the playing row. In that case, a
				// playing player clears pending and passes true as the first flag. A stopped
				// player arms pending for StartPlayAction and passes false.
				if (table.getPlayingIndex() == table.getSelectedRow()) {
					SoundPlayerPanel settings = table.getPlaybackControls();

					if (settings.settings.isPlaying()) {
						table.hub.pending = false;
						table.removeSelectedTracks(true, false);
					} else {
						table.hub.pending = true;
						table.removeSelectedTracks(false, false);
					}
				} else {
					table.removeSelectedTracks(false, false);
				}
			}
		}
	}
}
