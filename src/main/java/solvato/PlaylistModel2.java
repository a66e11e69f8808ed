/*
 * Playlist model whose tracks are kept in a PlaylistDao: reads, counts, removals and clearing go
 * straight to the dao, and successful changes call setChanged and notifyObservers. Ordering
 * operations such as move, insert, shuffle and removeTracks do nothing or return false, and the
 * player id is 0.
 */
package solvato;

import java.io.File;
import java.util.ArrayList;
import java.util.ListIterator;
import java.util.logging.Logger;

public final class PlaylistModel2 extends PlaylistModel {

	private PlaylistDao db;
	private Logger logger = null;

	public final boolean removeTracks(ArrayList list) {
		return false;
	}

	public final int getPlayerId() {

		return 0;
	}

	public final boolean clearDatabase() {
		return clearTracks();
	}

	public final void shuffle() {
	}

	public final void saveToDatabase() {
	}

	public final boolean moveTrack(int oldPosition, int newPosition) {
		return false;
	}

	public final void insertTrack(Track track, int position) {
	}

	public final void insertTracks(ArrayList tracks, int position) {
	}

	public final void reconnect() {
		db.reconnect();
	}

	public final boolean addAudioFiles(File item, boolean recursive) {

		boolean success = false;
		// Directories in the scanned list are skipped; each file becomes a Track that is added
		// both to the default library group and to the dao.
		ArrayList list = FileScanner.listAudioFiles(item, recursive);
		ListIterator i = list.listIterator();
		while (i.hasNext()) {

			File file = (File) i.next();
			if (file.isDirectory()) {
				continue;
			}

			Track track = new Track(file);
			// The non-short-circuit & runs db.addEntry even when the group add fails; success
			// keeps only the result for the last file.
			success = LibraryManager.getInstance().addToDefaultGroup(track) & db.addEntry(track);
		}

		if (success) {

			if (list != null) {
				logger.finest(new StringBuilder().append(" ").append(list.size()).append(" added to playerN-playlist ").append(0).toString());
			}

			setChanged();
			notifyObservers();
		}

		return success;
	}

	public final boolean addTrack(Track track) {

		// The gain is set to one more than the dao's highest position before the entry is stored.
		track.setGain(db.getMaxPosition() + 1.0F);
		boolean success = db.addEntry(track);
		if (success) {
			logger.finest((new StringBuilder()).append("File ").append(track).append(" added to db.").toString());
		}
		return success;
	}

	public final void saveFile(File file) {

		PlaylistFile pf = new PlaylistFile();
		// Writes every stored entry to the file, passing 0 as the last argument.
		pf.writePlaylist(db.loadEntries(), file, 0);
	}

	public final boolean clearTracks() {

		boolean success = db.clear();
		if (success) {
			setChanged();
			notifyObservers();
		}
		return success;
	}

	public final boolean containsTrack(Track file) {
		return db.containsEntry(file);
	}

	public final boolean containsItem(Track2 item) {
		return db.hasFile(item);
	}

	public final ArrayList getTracks() {
		return db.loadEntries();
	}

	public final int getSize() {
		return db.countEntries();
	}

	public final boolean removeItem(Track2 item) {

		boolean success = db.removeFile(item);
		if (success) {
			setChanged();
			notifyObservers();
		}
		return success;
	}

	public final void removeTrack(Track track) {
	}
}
