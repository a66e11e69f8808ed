/*
 * Loads a track list for a library node in the background. The node whose id equals "2" yields the
 * mixing sessions, and a MixingSession yields its songs. Any other node goes to the group manager,
 * which also receives the append flag.
 */
package solvato;

import java.util.ArrayList;

import org.jdesktop.swingworker.SwingWorker;

final class PlaylistLoadWorker extends SwingWorker {
	private FolderNode playlist;
	private boolean append;
	private LibraryPanel controller;

	PlaylistLoadWorker(LibraryPanel controller, FolderNode node, boolean append) {
		this.controller = controller;
		this.playlist = node;
		this.append = append;
	}

	/**
	 * The returned list becomes the worker's result for get().
	 */
	protected final Object doInBackground() {
		ArrayList songs;
		if (this.playlist.getId().equals("2")) {
			songs = MixingHistory.getInstance().getSessions();
		} else if ((this.playlist instanceof MixingSession)) {
			songs = MixingHistory.getInstance().getSessionSongs(((MixingSession) this.playlist).getId(), true, false);
		} else {
			songs = this.controller.groupManager.getFilesInGroup(this.playlist, this.append);
		}
		return songs;
	}
}
