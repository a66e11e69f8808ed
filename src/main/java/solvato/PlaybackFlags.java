/*
 * Two flags read and written by StartPlayAction, ToggleAutoPlayAction and PlaybackEndListener.
 */
package solvato;

final class PlaybackFlags {
	public boolean running = false;

	public boolean pending = false;

	public PlaybackFlags(PlaylistTable table) {
	}
}
