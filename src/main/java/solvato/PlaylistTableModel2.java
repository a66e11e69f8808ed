/*
 * Backs a Swing table that shows either a flat list of library tracks (song mode) or a list of
 * history entries that each wrap a track, and setDataSource picks which list is active and sets
 * songMode. getValueAt and setValueAt map 17 fixed column indices onto Track2 getters and setters.
 * An edit is written to the library, can rename the file and save tags, and refreshes both deck
 * playlists. Group track lists can be cached per node id when view caching is on, and a preference
 * listener switches caching or empties the cache. setTable must run before song-mode row numbers
 * or fireTableRowsUpdated are used, since both call the table.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.prefs.PreferenceChangeEvent;
import java.util.prefs.PreferenceChangeListener;

import javax.swing.table.AbstractTableModel;

public final class PlaylistTableModel2 extends AbstractTableModel implements PreferenceChangeListener {

  private Logger logger = Logger.getLogger(getClass().getName());

  /**
   * Rows in song mode; null until a song list is loaded, which counts as zero rows.
   */
  private ArrayList<Track2> songs;
  /**
   * Rows when songMode is false; an entry whose song is null shows an empty string in every
   * column.
   */
  private ArrayList<HistoryEntry> playlistEntries;
  // initially we are in song table mode
  private boolean songMode = true;
  /**
   * Used to turn model rows into view rows for numbering and to bounds-check row update events;
   * null until setTable is called.
   */
  private FileArchiveTable table;

  /**
   * Keyed by node id and created lazily by setDataSource only while view caching is on; a key that
   * maps to null is reloaded on its next lookup.
   */
  private HashMap<String, ArrayList<Track2>> groupCache;
  private DateFormat dateFormat;

  // columns
  private static String previewColumnName = Localizer.getInstance().getString(
          "soundplayer/playlist/jlabel[@id='col_previewplayer']");
  private static String nrColumnName = Localizer.getInstance().getString("soundplayer/playlist/jlabel[@id='col_nr']");
  private static String artistColumnName = Localizer.getInstance().getString("soundplayer/playlist/jlabel[@id='col_artist']");
  private static String titleColumnName = Localizer.getInstance().getString("soundplayer/playlist/jlabel[@id='col_title']");
  private static String filenameColumnName = Localizer.getInstance().getString(
          "soundplayer/playlist/jlabel[@id='col_filename']");
  private static String bpmColumnName = Localizer.getInstance().getString("soundplayer/playlist/jlabel[@id='col_bpm']");
  private static String lengthColumnName = Localizer.getInstance().getString("soundplayer/playlist/jlabel[@id='col_length']");
  private static String ratingColumnName = Localizer.getInstance().getString("soundplayer/playlist/jlabel[@id='col_rating']");
  private static String hitsColumnName = Localizer.getInstance().getString("soundplayer/playlist/jlabel[@id='col_hits']");
  private static String genreColumnName = Localizer.getInstance().getString("soundplayer/playlist/jlabel[@id='col_genre']");
  private static String albumColumnName = Localizer.getInstance().getString("soundplayer/playlist/jlabel[@id='col_album']");
  private static String yearColumnName = Localizer.getInstance().getString("soundplayer/playlist/jlabel[@id='col_year']");
  private static String commentsColumnName = Localizer.getInstance().getString(
          "soundplayer/playlist/jlabel[@id='col_comments']");
  private static String trackColumnName = Localizer.getInstance().getString("soundplayer/playlist/jlabel[@id='col_track']");
  private static String bitrateColumnName = Localizer.getInstance().getString(
          "soundplayer/playlist/jlabel[@id='col_bitrate']");

  private static String dateColumnName = Localizer.getInstance().getString("soundplayer/playlist/jlabel[@id='col_date']");
  private LibraryManager library;
  /**
   * Read once in the constructor, then kept current by preferenceChange or setViewCaching.
   */
  private boolean viewCaching;
  private SystemPreferences preferences;

  public PlaylistTableModel2(LibraryManager library) {
    PanelFactory.getInstance();
    this.library = library;
    dateFormat = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.MEDIUM);

    preferences = SystemPreferences.getInstance();
    preferences.addPreferencesChangeListener(this);

    // care about the setting "Use View Caching while browsing"
    viewCaching = preferences.isUseFAViewCaching();

  }

  public final void setViewCaching(boolean viewCaching) {
    this.viewCaching = viewCaching;
  }

  public final void setTable(FileArchiveTable table) {
    this.table = table;
  }

  @Override
  public final void preferenceChange(PreferenceChangeEvent evt) {
    // Any other key is ignored. Cached lists were loaded with the old group-and-subgroups flag
    // through loadRows, so a change of that flag drops them all.
    if (evt.getKey().equals("fa.use_view_caching")) {
      viewCaching = preferences.isUseFAViewCaching();
    } else if (evt.getKey().equals("fa.group_and_subgroups")) {
      clearCache();
    }
  }

  @Override
  public final int getRowCount() {
    if (songMode) {
      // fa mode
      return (songs != null) ? songs.size() : 0;
    }
    // playlists and mix history
    return (playlistEntries != null) ? playlistEntries.size() : 0;
  }

  @Override
  public final int getColumnCount() {
    // Must match the index range 0 to 16 used by getColumnName, getColumnClass and getValueAt.
    return 17;
  }

  @Override
  public final String getColumnName(int column) {
    switch (column) {
    case 0:
      return previewColumnName;
    case 1:
      return nrColumnName;
    case 2:
      return dateColumnName;
    case 3:
      return artistColumnName;
    case 4:
      return titleColumnName;
    case 5:
      return filenameColumnName;
    case 6:
      return bpmColumnName;
    case 7:
      return lengthColumnName;
    case 8:
      return ratingColumnName;
    case 9:
      return hitsColumnName;
    case 10:
      return genreColumnName;
    case 11:
      return albumColumnName;
    case 12:
      return yearColumnName;
    case 13:
      return commentsColumnName;
    case 14:
      return trackColumnName;
    case 15:
      return bitrateColumnName;
    case 16:
      // Unlike the other headers, this one is a fixed label and not looked up through Localizer;
      // an index outside 0 to 16 gets an empty header.
      return "RG";
    }
    return "";
  }

  @Override
  public final Class getColumnClass(int columnIndex) {
    // Integer for preview, number, rating, hits and bitrate, and Double for replay gain, so the
    // table can sort and render these by type; every other column falls back to Object.
    if (columnIndex == 1) {
      return Integer.class;
    } else if (columnIndex == 8) {
      return Integer.class;
    } else if (columnIndex == 0) {
      return Integer.class;
    } else if (columnIndex == 9) {
      return Integer.class;
    } else if (columnIndex == 15) {
      return Integer.class;
    } else if (columnIndex == 16) {
      // replay gain
      return Double.class;
    } else if (columnIndex == 14) {
      return String.class;
    }
    return Object.class;
  }

  @Override
  public final boolean isCellEditable(int rowIndex, int columnIndex) {
    // The row is ignored. Cells are editable only when the double-click action is inline ID3
    // editing, and then only columns 3, 4, 6, 8, 10, 11, 12, 13 and 14.
    if ((preferences.fa_getTableDoubleClickAction() == EditAction.ACTION_ID3_INLINE)
            && (columnIndex != 2)
            && (columnIndex != 0)
            && (columnIndex != 1)
            && (columnIndex != 5)
            && // filename could be renamed, but not be edited
            (columnIndex != 7)
            && // length cannot be edited
            (columnIndex != 9)
            && (columnIndex != 15)
            && (columnIndex != 16)) {
      // replay gain!
      return true;
    }

    return false;
  }

  /**
   * Gets the songs, history or playlist title-name depending on "songMode"
   */
  @Override
  public final Object getValueAt(int rowIndex, int columnIndex) {
    // Any row outside the active list yields null instead of throwing.
    if (rowIndex < 0) {
      return null;
    }

    // size check
    if (songMode) {
      if (songs == null) {
        return null;
      } else if (rowIndex >= songs.size()) {
        return null;
      }

    } else {
      if (playlistEntries == null) {
        return null;
      } else if (rowIndex >= playlistEntries.size()) {
        return null;
      }
    }

    Track2 song = null;
    HistoryEntry entry = null;
    if (songMode) {
      song = songs.get(rowIndex);
    } else {
      entry = playlistEntries.get(rowIndex);
      song = entry.song;
    }
    if (song == null) {
      // entry without a song
      return "";
    }
    switch (columnIndex) {
    case 0:
      // preview button-column
      return 0;
    case 1:
      if (songMode) {
        // In song mode the number follows the view order, so a model row sorted to view row 0
        // shows 1. In history mode it is the model row plus one, returned as text.
        return table.convertRowIndexToView(rowIndex) + 1;
      }
      return String.valueOf(rowIndex + 1);
    case 2:
      // entry is set only in history mode, so song mode always shows an empty date.
      if (entry != null) {
        return dateFormat.format(entry.timestamp);
      }
      return "";
    case 3:
      return song.getArtist();
    case 4:
      return song.getTitle();
    case 5:
      return String.valueOf(song.getPath());
    case 6:
      // A BPM of zero or less is shown as an empty cell.
      if (song.getBpm() > 0) {
        return song.getBpm();
      }
      return null;
    case 7:
      return song.getFormattedLength();
    case 8:
      return song.getRating();
    case 9:
      return song.getPlayCount();
    case 10:
      return song.getGenre();
    case 11:
      return song.getAlbum();
    case 12:
      return song.getYear();
    case 13:
      return song.getComment();
    case 14:
      return song.getTrackNumberLabel();
    case 15:
      return song.getBitrate();
    case 16:
      return song.getReplayGain();
    }
    return "";
  }

  /**
   * Saves song managed by this table.
   */
  @Override
  public final void setValueAt(Object value, int rowIndex, int columnIndex) {
    Track2 song = null;
    HistoryEntry entry = null;
    // The cast in each case below must match the editor's value type: String for every column
    // except rating, which needs an Integer. Any other column index changes no tag, but the
    // rename, save and deck refresh steps below still run.
    if (songs != null && songMode) {
      song = songs.get(rowIndex);
    } else if (playlistEntries != null) {
      entry = playlistEntries.get(rowIndex);
      if (entry != null) {
        song = entry.song;
      }
    }
    if (song != null) {
      switch (columnIndex) {
      case 3:
        song.setArtist((String) value);
        break;
      case 4:
        song.setTitle((String) value);
        break;
      case 6:
        song.setBpmFromString((String) value);
        break;
      case 8:
        song.setRating((Integer) value);
        break;
      case 10:
        song.setGenre((String) value);
        break;
      case 11:
        song.setAlbum((String) value);
        break;
      case 12:
        song.setYear((String) value);
        break;
      case 13:
        song.setComment((String) value);
        break;
      case 14:
        song.parseTrackNumbers((String) value);
        break;
      }

      // rename file as specified in "renamefiles pattern" or "always rename files to 'artist - title' pattern".
      if (SystemPreferences.getInstance().fa_getRenameFilesToArtistMinusTitle()) {
        String newFileName = TagEditDialog.buildFileName(SystemPreferences.getInstance().fa_getRenamePattern(),
                song.getArtist(), song.getTitle(), song.getPath());
        TagEditDialog.renameFile(song, newFileName, true);
      }

      library.updateFile(song);

      // if user wants it, save it to the file:
      if (SystemPreferences.getInstance().isSaveMetaInformationToFile()) {
        Id3Service.getInstance().saveTags(song, true);
      }

      // A track loaded in a deck is also refreshed in the playlist tables of both players.
      if (LibraryManager.getInstance().isLoadedInDeck(song)) {
        DualSoundPlayerPanel p = DualSoundPlayerPanel.getInstance();
        ((PlaylistTable) p.firstPlayer.playlist.table).updateEntry(song);
        ((PlaylistTable) p.secondPlayer.playlist.table).updateEntry(song);
      }
    }
  }

  /**
   * Always returns true, and does nothing before the cache has been created.
   */
  public final boolean clearCache() {
    if (groupCache != null) {
      groupCache.clear();
    }
    return true;
  }

  public final void updateSong(Track2 newSong) {
    if (newSong == null) {
      return;
    }
    try {
      int changedFAViewRow = -1;
      if (songs != null && songMode) {
        // indexOf matches by equals. The existing object takes on newSong's data, so any other
        // holder of that object also sees the change.
        changedFAViewRow = songs.indexOf(newSong);
        if (changedFAViewRow != -1) {
          Track2 oldSong = songs.get(changedFAViewRow);
          oldSong.copyFrom(newSong);
        }
      } else if (playlistEntries != null) {
        int row = 0;
        HistoryEntry oldEntry = null;
        // Only the first matching entry is updated. An entry with a null song throws here, and the
        // exception is logged by the catch below.
        for (HistoryEntry entry : playlistEntries) {
          if (entry.song.equals(newSong)) {
            oldEntry = entry;
            changedFAViewRow = row;
            break;
          }
          row++;
        }
        if (changedFAViewRow != -1) {
          if (oldEntry != null) {
            oldEntry.song.copyFrom(newSong);
          }
        }
      }
      if (changedFAViewRow != -1) {
        // repaint only edited row of song
        fireTableRowsUpdated(changedFAViewRow, changedFAViewRow);
      }
    } catch (Exception e) {
      logger.log(Level.WARNING, "", e);
    }

  }

  @Override
  public final void fireTableRowsUpdated(int firstRow, int lastRow) {
    // Model row indices are checked against the table's current row count; indices out of range
    // are logged and no event is fired.
    if (firstRow < table.getRowCount() && lastRow < table.getRowCount()) {
      super.fireTableRowsUpdated(firstRow, lastRow);
    } else {
      logger.info("row-index out of row count! firstRow=" + firstRow + " - lastrow=" + lastRow);
    }
  }

  public final Track2 getSongAt(int rowIndex) {
    Track2 track = null;
    // Returns null when the row is past the end of the active list, when the list is missing, or
    // when the history entry is null.
    if (songMode) {
      if (songs == null) {
        return null;
      } else if (rowIndex > songs.size() - 1) {
        return null;
      }
      track = songs.get(rowIndex);
    } else {
      if (playlistEntries != null) {
        if (rowIndex < playlistEntries.size()) {
          HistoryEntry entry = playlistEntries.get(rowIndex);
          if (entry != null) {
            track = entry.song;
          }
        }
      }
    }
    return track;
  }

  public final boolean setDataSource(FolderNode node) {
    ArrayList newSongsList;
    // A null node empties the current song list but keeps the mode, and returns false only when no
    // song list exists yet.
    if (node == null) {
      if (songs == null) {
        return false;
      }
      songs.clear();
      return true;
    } else if (node.getId().equals("2")) {
      playlistEntries = null;
      songMode = false;
      return true;
    } else if (node instanceof MixingSession) {
      MixingSession mixingSession = (MixingSession) node;
      // History entries for the session are fetched by its id.
      playlistEntries = library.store.getHistoryFiles(mixingSession.getId(), false);
      songMode = false;
      return true;
    } else if (node instanceof NamedStringItem) {
      if (songs != null) {
        songs.clear();
      }
      // Genre, artist and year nodes each query the store by the node's name. Any other
      // NamedStringItem leaves the cleared list in place. Only this branch fires a table event
      // itself; the other branches fire none.
      if (node instanceof GroupNode) {
        songs = library.store.getFilesByGenre(node.getName2());
        songMode = true;
      } else if (node instanceof DefaultPlayList) {
        songs = library.store.getFilesByArtist(node.getName2());
        songMode = true;
      } else if (node instanceof DefaultItem) {
        songs = library.store.getFilesByYear(node.getName2());
        songMode = true;
      }
      fireTableDataChanged(); // very important!
      return true;
    } else if (viewCaching == false) {
      // Without view caching, every selection reloads from the library.
      newSongsList = loadRows(node);
    } else {
      // with activated "View caching":
      // first group query or reload
      if (groupCache == null) {
        groupCache = new HashMap<String, ArrayList<Track2>>();
      }
      // A cached list is reused only while its size equals the store's current count for the
      // group. For example, 120 cached against 121 stored triggers a reload and replaces the cache
      // entry. A list with the same count but different contents is still reused.
      if (groupCache.containsKey(node.getId())) {
        newSongsList = groupCache.get(node.getId());
        if (newSongsList != null) {
          int cachedSongCount = newSongsList.size();
          int realSongCount = library.store.countFilesInGroup(node, false);
          if (cachedSongCount != realSongCount) {
            // rows changed - reload
            newSongsList = loadRows(node);
            groupCache.put(node.getId(), newSongsList);
          }
        } else {
          // rows where null, reload
          newSongsList = loadRows(node);
          // update cache
          groupCache.put(node.getId(), newSongsList);
        }
      } else {
        // cache lookup failed, reload
        newSongsList = loadRows(node);
        // update cache
        groupCache.put(node.getId(), newSongsList);
      }
    }

    // In caching mode songs is the same list object held in groupCache, so songs.clear() in the
    // null-node or NamedStringItem branch also empties the cached entry. Its size of zero then
    // differs from the store count, which forces a reload on the next visit.
    songs = newSongsList;
    songMode = true;
    return true;
  }

  private ArrayList<Track2> loadRows(FolderNode node) {
    // Reads the group-and-subgroups preference on every load, so a list always reflects the
    // setting in force when it was fetched.
    return library.getFilesInGroup(node, preferences.fa_isShowGroupAndSubgroups());
  }
}
