package solvato;

import java.util.ArrayList;

/**
 * The content of an iTunes library: its tracks, its playlists, and the track indices the chooser shows.
 */
public final class Library {

	/** The tracks ({@link solvato.itunes.Track}) in the order of the library file. */
	public ArrayList tracks = new ArrayList();

	/** The playlists ({@link Playlist}); the first is the whole library. */
	public ArrayList playlists = new ArrayList();

	/** The indices into {@link #tracks} of the rows shown (the selected playlist, filtered). */
	public Integer[] sortedIndices = new Integer[0];
}
