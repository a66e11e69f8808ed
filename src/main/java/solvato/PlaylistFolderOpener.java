/*
 * Opens the folder containing the selected track with the desktop handler, or the file itself when
 * it has no parent. Nothing happens without a selection, and a failure is only logged.
 */
package solvato;

import java.io.File;

final class PlaylistFolderOpener implements Runnable {
	private BaseTrackTable playlist;

	PlaylistFolderOpener(BaseTrackTable playlist) {
		this.playlist = playlist;
	}

	public final void run() {
		Track item = playlist.getSelectedItem();
		if (item == null) {
			return;
		}
		File file = item.getFile().getParentFile();
		if (file == null) {
			file = item.getFile();
		}
		boolean done = DesktopUtil.openFile(file);
		if (!done) {
			playlist.logger.info("Failed opening folder " + file + " in Explorer");
		}
	}
}
