/*
 * Table model with eleven fixed columns over a track list that is re-read from the playlist on
 * every full data-changed event. Only the rating column (6) is editable; an edit writes the new
 * rating to the track and passes it to the library manager. updateItem merges changed metadata
 * into the matching stored row and fires a one-row update. Observer notifications trigger a full
 * reload.
 */
package solvato;

import java.util.Observable;
import java.util.logging.Level;

import org.jdesktop.swingx.JXTable;

public final class TrackTableModel extends PlaylistTableModel {
	public TrackTableModel(DualSoundPlayerPanel player, PlaylistModel playlist,
			JXTable table) {
		super(player, playlist, table);
	}

	/**
	 * Any observed change reloads all rows through the overridden fireTableDataChanged.
	 */
	public final void update(Observable o, Object arg) {
		fireTableDataChanged();
	}

	public final int getRowCount() {
		// A null rows list reports zero rows.
		if (rows == null) {
			return 0;
		}
		return rows.size();
	}

	public final int getColumnCount() {
		return 11;
	}

	public final String getColumnName(int col) {
		switch (col) {
		case 0:
			return playerLabel;
		case 1:
			return nrLabel;
		case 2:
			return artistLabel;
		case 3:
			return titleLabel;
		case 4:
			return lengthLabel;
		case 5:
			return bpmLabel;
		case 6:
			return ratingLabel;
		case 7:
			return genreLabel;
		case 8:
			return trackLabel;
		case 9:
			return albumLabel;
		case 10:
			return commentsLabel;
		}
		return "";
	}

	/**
	 * JTable and its sorter use these classes to pick the default renderer and the comparison for
	 * each column: 1 and 6 Integer, 5 Double, 8 String, the rest Object.
	 */
	public final Class getColumnClass(int col) {
		if ((col == 1) || (col == 6)) {
			return Integer.class;
		}
		if (col == 5) {
			return Double.class;
		}
		if (col == 8) {
			return String.class;
		}
		return Object.class;
	}

	public final boolean isCellEditable(int row, int col) {
		if (col == 6) {
			return true;
		}
		return false;
	}

	public final Object getValueAt(int row, int col) {
		Track track = getTrack(row);

		// An out-of-range row gives an empty string for every column.
		if (track == null) {
			return "";
		}
		switch (col) {
		case 0:
			// Every row shows the same deck label, built from this playlist's player id.
			return deckLabel(playlist.getPlayerId());

		case 1:
			// The number follows the current sort order: the first visible row shows 1 whatever
			// its model index.
			return table.convertRowIndexToView(row) + 1;
		case 2:
			return track.getArtist();
		case 3:
			return track.getTitle();
		case 4:
			return track.getLength();
		case 5:
			return track.getBpm();
		case 6:
			return Integer.valueOf(track.getRating());
		case 7:
			return track.getGenre();
		case 8:
			return track.getTrackNumberLabel();
		case 9:
			return track.getAlbum();
		case 10:
			return track.getComment();
		}
		return "";
	}

	public final void setValueAt(Object value, int row, int col) {
		// Ignores every column except 6, as well as null values and out-of-range rows. The value
		// must be an Integer.
		if (col != 6) {
			return;
		}
		Track track = getTrack(row);

		if ((value == null) || (track == null)) {
			return;
		}
		track.setRating(((Integer) value).intValue());

		getManager().updateFile(track);
	}

	public final void updateItem(Track2 track) {
		if (track == null) {
			return;
		}
		track = track instanceof Track ? Track2.duplicate(track)
				: track;
		try {
			// Relies on the track classes' equals to find the stored row. The stored object is
			// updated in place and put back, so other references to it see the change.
			int index = rows.indexOf(track);
			if (index != -1) {
				Track oldTrack = (Track) rows.get(index);

				oldTrack.copyFromEntry(track);
				rows.set(index, oldTrack);

				// Only the changed row is repainted; a track not in the list changes nothing.
				fireTableRowsUpdated(index, index);
			}
		} catch (Exception ex) {
			logger.log(Level.WARNING, "", ex);
		}
	}

	public final void fireTableDataChanged() {
		// Rows are replaced from the playlist before listeners are notified, so they read the new
		// list.
		rows = playlist.getTracks();
		super.fireTableDataChanged();
	}

	/**
	 * Returns null rather than throwing for an out-of-range index.
	 */
	public final Track getTrack(int index) {
		if ((index >= 0) && (index < rows.size())) {
			return (Track) rows.get(index);
		}
		return null;
	}

	public final LibraryManager getManager() {
		return LibraryManager.getInstance();
	}

	/**
	 * Returns -1 when the track is absent, as List.indexOf does.
	 */
	public final int indexOfTrack(Track track) {
		return rows.indexOf(track);
	}
}
