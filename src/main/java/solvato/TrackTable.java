package solvato;

import javax.swing.ListSelectionModel;
import javax.swing.table.AbstractTableModel;

import org.jdesktop.swingx.JXTable;

import solvato.itunes.Track;

/**
 * Table of the iTunes tracks chosen for display by {@link Library#sortedIndices}.
 */
public final class TrackTable extends JXTable {

	AbstractTableModel model;

	public TrackTable(Library library) {
		model = new TrackModel(library);
		setModel(model);
		setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		setColumnControlVisible(false);
		setSortable(false);
	}

	/**
	 * The rows are the library's shown tracks, the columns those of {@link TrackColumn}.
	 */
	static final class TrackModel extends AbstractTableModel {
		private Library library;

		TrackModel(Library library) {
			this.library = library;
		}

		public final int getRowCount() {
			return library.sortedIndices == null ? 0 : library.sortedIndices.length;
		}

		public final int getColumnCount() {
			return TrackColumn.values().length;
		}

		@Override
		public final String getColumnName(int column) {
			return TrackColumn.values()[column].header;
		}

		public final Object getValueAt(int row, int column) {
			Track track = (Track) library.tracks.get(library.sortedIndices[row].intValue());
			switch (TrackColumn.values()[column]) {
			case TITLE:
				return track.title;
			case ARTIST:
				return track.artist;
			case LENGTH:
				long seconds = track.totalTime / 1000;
				return String.format("%d:%02d", seconds / 60, seconds % 60);
			default:
				return track.genre;
			}
		}
	}
}
