/*
 * Wraps a Playlist with a selected flag, which starts true, and a done flag, which starts false,
 * for list rendering.
 */
package solvato;

public final class PlaylistItem {

	boolean selected;
	boolean done;
	Playlist playlist;
	public PlaylistItem(Playlist playlist) {
		done = false;
		selected = true;
		this.playlist = playlist;
	}

	@Override
	public final String toString() {
		return playlist.toString();
	}
}
