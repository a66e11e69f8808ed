package solvato;

import java.util.ArrayList;
import java.util.Observable;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.jdesktop.swingx.JXTable;

public class PlaylistTableModel extends AbstractRowModel {

	protected Logger logger = Logger.getLogger(this.getClass().getName());

	protected String artistLabel;
	protected String titleLabel;
	protected String lengthLabel;
	protected String bpmLabel;
	protected String ratingLabel;
	protected String commentsLabel;
	protected String genreLabel;
	protected String trackLabel;
	protected String albumLabel;
	protected String playerLabel;
	protected String nrLabel;

	private String yearLabel;
	private String filenameLabel;
	private String sumTimeLabel;
	private String standbyTimeLabel;
	private String hitsLabel;
	private String bitrateLabel;

	private Localizer localizer;
	private DualSoundPlayerPanel deckPair;

	protected ArrayList rows;
	protected PlaylistModel playlist;
	protected JXTable table;

	public PlaylistTableModel(DualSoundPlayerPanel deckPair, PlaylistModel playlist, JXTable table) {
		this.deckPair = deckPair;
		this.table = table;
		this.playlist = playlist;
		this.localizer = Localizer.getInstance();

		this.playerLabel = localizer.getString("soundplayer/playlist/jlabel[@id='col_player']");
		this.nrLabel = localizer.getString("soundplayer/playlist/jlabel[@id='col_nr']");
		this.artistLabel = localizer.getString("soundplayer/playlist/jlabel[@id='col_artist']");
		this.titleLabel = localizer.getString("soundplayer/playlist/jlabel[@id='col_title']");
		this.bpmLabel = localizer.getString("soundplayer/playlist/jlabel[@id='col_bpm']");
		this.lengthLabel = localizer.getString("soundplayer/playlist/jlabel[@id='col_length']");
		this.ratingLabel = localizer.getString("soundplayer/playlist/jlabel[@id='col_rating']");
		this.genreLabel = localizer.getString("soundplayer/playlist/jlabel[@id='col_genre']");
		this.trackLabel = localizer.getString("soundplayer/playlist/jlabel[@id='col_track']");
		this.albumLabel = localizer.getString("soundplayer/playlist/jlabel[@id='col_album']");
		this.commentsLabel = localizer.getString("soundplayer/playlist/jlabel[@id='col_comments']");
		this.filenameLabel = localizer.getString("soundplayer/playlist/jlabel[@id='col_filename']");
		this.hitsLabel = localizer.getString("soundplayer/playlist/jlabel[@id='col_hits']");

		this.yearLabel = localizer.getString("soundplayer/playlist/jlabel[@id='col_year']");
		this.trackLabel = localizer.getString("soundplayer/playlist/jlabel[@id='col_track']");
		this.bitrateLabel = localizer.getString("soundplayer/playlist/jlabel[@id='col_bitrate']");
		this.sumTimeLabel = localizer.getString("soundplayer/playlist/jlabel[@id='col_sumTime']");
		this.standbyTimeLabel = localizer.getString("soundplayer/playlist/jlabel[@id='col_stanbyTime']");

		playlist.addObserver(this);
		this.update(null, null);
	}

	public void update(Observable o, Object arg) {
		fireTableDataChanged();
	}

	public int getRowCount() {
		if (rows == null) {
			return 0;
		}
		else {
			return rows.size();
		}
	}

	public int getColumnCount() {
		return 17;
	}

	public String getColumnName(int col) {
		String colName = "";
		switch (col) {
			case 0:
				colName = playerLabel;
			break;
			case 1:
				colName = nrLabel;
			break;
			case 2:
				colName = artistLabel;
			break;
			case 3:
				colName = titleLabel;
			break;
			case 4:
				colName = lengthLabel;
			break;
			case 5:
				colName = bpmLabel;
			break;
			case 6:
				colName = ratingLabel;
			break;
			case 7:
				colName = genreLabel;
			break;
			case 8:
				colName = trackLabel;
			break;
			case 9:
				colName = albumLabel;
			break;
			case 10:
				colName = commentsLabel;
			break;
			case 11:
				colName = yearLabel;
			break;
			case 12:
				colName = filenameLabel;
			break;
			case 13:
				colName = hitsLabel;
			break;
			case 14:
				colName = bitrateLabel;
			break;
			case 15:
				colName = sumTimeLabel;
			break;
			case 16:
				colName = standbyTimeLabel;
			break;
		}
		return colName;
	}

	public Class getColumnClass(int column) {
		if (column == 1 || column == 6 || column == 8 || column == 14) {
			return Integer.class;
		}
		return Object.class;
	}

	public boolean isCellEditable(int row, int col) {
		if (col == 6) {
			return true;
		}
		else {
			return false;
		}
	}

	public Object getValueAt(int row, int col) {
		Track track = getTrack(row);
		if (track == null) {
			return "";
		}
		switch (col) {
			case 0:
				if (deckPair != null) {
					SoundPlayerPanel deck1 = deckPair.firstPlayer;
					Track firstSlotTrack = deck1.currentTrack;
					SoundPlayerPanel deck2 = deckPair.secondPlayer;
					Track secondSlotTrack = deck2.currentTrack;
					if ((firstSlotTrack != null && track.equals(firstSlotTrack)) || (secondSlotTrack != null && (track.equals(secondSlotTrack)))) {
						return deckLabel(track.getSlot());
					}
					else {
						return "";
					}
				}
				else {
					return "TEST";
				}
			case 1:
				return table.convertRowIndexToView(row) + 1;
			case 2:
				return track.getArtist();
			case 3:
				return track.getTitle();
			case 4:
				return track.getFormattedLength();
			case 5:
				return track.getBpm();
			case 6:
				return track.getRating();
			case 7:
				return track.getGenre();
			case 8:
				return track.getTrackNumberLabel();
			case 9:
				return track.getAlbum();
			case 10:
				return track.getComment();
			case 11:
				return track.getYear();
			case 12:
				return track.getPath();
			case 13:
				return track.getPlayCount();
			case 14:
				return track.getBitrate();
			case 15:
				return formatTime(lengthUpTo(row + 1));
			case 16:
				return formatTime(lengthUpTo(row));

			default:
				return "";
		}
	}

	public void setValueAt(Object value, int row, int col) {
		if (col == 6) {
			Track track = getTrack(row);
			track.setRating(((Integer) value).intValue());
			getManager().updateFile(track);
		}

	}

	public void updateItem(Track2 item) {
		if (item == null) {
			return;
		}
		if (item instanceof Track) {
			item = Track2.duplicate(item);
		}
		try {
			int index = rows.indexOf(item);
			if (index != -1) {
				Track resultItem = (Track) rows.get(index);
				resultItem.copyFromEntry(item);
				rows.set(index, resultItem);
				fireTableRowsUpdated(index, index);
			}
		} catch (Exception e) {
			logger.log(Level.WARNING, "", e);
		}
	}

	public void fireTableDataChanged() {
		rows = playlist.getTracks();
		super.fireTableDataChanged();
	}

	public Track getTrack(int row) {
		if (row >= 0 && row < rows.size()) {
			return (Track) rows.get(row);
		}
		else {
			return null;
		}
	}

	public LibraryManager getManager() {
		return LibraryManager.getInstance();
	}

	/**
	 * Returns the summed length in milliseconds of the first <code>count</code> rows.
	 */
	private long lengthUpTo(int count) {
		long sum = 0;
		for (int i = 0; i < count && i < rows.size(); i++) {
			sum += ((Track) rows.get(i)).getLength();
		}
		return sum;
	}

	private static String formatTime(long millis) {
		long seconds = millis / 1000;
		return String.format("%d:%02d:%02d", seconds / 3600, (seconds / 60) % 60, seconds % 60);
	}

	// Slot 2 is shown as deck "B", every other slot as deck "A".
	protected static String deckLabel(int slot) {
		if (slot == 2) {
			return "B";
		}
		return "A";
	}

	public int indexOfTrack(Track track) {
		return this.rows.indexOf(track);
	}

}
