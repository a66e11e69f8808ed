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
				if (table.getPlayingIndex() == table.getSelectedRow()) {
					SoundPlayerPanel settings = table.getPlaybackControls();

					if (settings.settings.isPlaying()) {
						table.hub.pending = false;
						table.startPlayback(true, false);
					} else {
						table.hub.pending = true;
						table.startPlayback(false, false);
					}
				} else {
					table.startPlayback(false, false);
				}
			}
		}
	}
}
