/*
 * Deletes the files behind the table's selected rows in the background. It asks for confirmation
 * per row, then moves each file to the trash or deletes it outright, depending on a system
 * preference. Each deleted track is removed from this table, from one deck's playlist model and
 * from the library store. A store consistency check follows the loop, and done() refreshes the
 * table and the library panel.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

import java.io.IOException;
import java.util.logging.Level;

import org.jdesktop.jdic.fileutil.FileUtil;
import org.jdesktop.swingworker.SwingWorker;

final class DeleteFilesWorker extends SwingWorker {
	private PlaylistTable table;

	DeleteFilesWorker(PlaylistTable table) {
		this.table = table;
	}

	protected final Object doInBackground() {
		try {
			boolean done = false;

			// Created on first use and stored on the table, so later runs reuse the same FileUtil.
			if (table.fileUtil == null) {
				table.fileUtil = new FileUtil();
			}

			for (int row : table.getSelectedRows()) {
				Track track = table.getItemAt(row);

				String title = table.resources.getString("general/dialogs/delete_file_confirmation/title");
				String text = table.resources.getString("general/dialogs/delete_file_confirmation/message");

				text = text.replace("$1", track.getPath());
				// Only a dialog result of 0 goes on to delete; any other result skips the row.
				int state = MessageDialogs.showFrameOption(text, title, 0);

				if (state == 0) {
					try {
						// A track with no file counts as deleted, so it is still removed from the
						// lists and the library.
						if (track.getFile() != null) {
							if (SystemPreferences.getInstance().isDeleteFilesToTrash()) {
								done = table.fileUtil.recycle(track.getFile());
							} else {
								done = track.getFile().delete();
							}
						} else {
							done = true;
						}
					} catch (IOException ex) {
						table.logger2.log(Level.WARNING, "", ex);
					}
					// When done is false, an error dialog names the path and the track stays in
					// every list.
					if (!done) {
						table.logger2.info("Delete file " + track.getPath() + " -> ERROR.");
						title = table.resources.getString("general/dialogs/delete_file_error/title");
						text = table.resources.getString("general/dialogs/delete_file_error/message");
						text = text.replace("$1", track.getPath());

						MessageDialogs.showFrameMessage(text, title, 0);
					} else {
						table.logger2.info("Delete file " + track.getPath() + " -> OK.");

						// Player id 1 selects the second player's playlist model for the extra
						// removal; any other id selects the first.
						int deck = table.model.getPlayerId();

						table.removeTrack(track, true, false);
						if (deck == 1) {
							table.player.model.secondPlayer.playlist.model.removeItem(track);
						} else {
							table.player.model.firstPlayer.playlist.model.removeItem(track);
						}

						LibraryManager library = LibraryManager.getInstance();
						library.store.deleteFile(track);
					}
				}
			}
			LibraryManager library = LibraryManager.getInstance();
			library.store.checkConsistency();
		} catch (Throwable ex) {
			table.logger2.log(Level.WARNING, "", ex);
		}
		return Boolean.valueOf(true);
	}

	/**
	 * Runs on the event thread after doInBackground: it re-reads the table model and asks the
	 * library panel to refresh.
	 */
	protected final void done() {
		table.refreshTable();

		LibraryPanel library = LibraryPanel.getInstance();
		library.refresh(false, false, new Runnable[0]);
	}
}
