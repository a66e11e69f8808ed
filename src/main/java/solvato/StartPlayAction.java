/*
 * Loads the selected track into the player only when a start is pending and none is running,
 * checking under the hub's lock. PlaybackEndListener clears both flags once the load reports done.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeListener;

import javax.swing.AbstractAction;

final class StartPlayAction extends AbstractAction {
	final PlaylistTable table;

	StartPlayAction(PlaylistTable table, String name) {
		super(name);
		this.table = table;
	}

	public final void actionPerformed(ActionEvent ev) {
		synchronized (table.hub) {
			if ((table.hub.pending) && (!table.hub.running)) {
				table.hub.running = true;
				Track item = table.getSelectedItem();

				// An empty table still starts a load with a null item. Rows with no selection
				// reset both flags at once.
				if ((item != null) || (table.getRowCount() == 0)) {
					PlaybackEndListener listener = new PlaybackEndListener(this);
					SoundPlayerPanel player = table.getPlaybackControls();
					player.loadTrack(item, new PropertyChangeListener[] { listener });
				} else {
					table.hub.running = false;
					table.hub.pending = false;
				}
			}
		}
	}
}
