package solvato;

import java.util.ArrayList;

/**
 * A playlist of the iTunes library: its name and the indices of its tracks in the library's track list.
 */
public final class Playlist {

	private int playlistId;
	private String name;
	private ArrayList<Integer> tracks = new ArrayList<Integer>();

	public Playlist(int playlistId, String name) {
		this.playlistId = playlistId;
		this.name = name;
	}

	public final int getPlaylistId() {
		return playlistId;
	}

	public final String getName() {
		return name;
	}

	/**
	 * Returns the indices of the playlist's tracks in {@link Library#tracks}.
	 */
	public final ArrayList<Integer> getTracks() {
		return tracks;
	}

	@Override
	public final String toString() {
		return name;
	}
}
