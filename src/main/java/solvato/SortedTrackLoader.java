/*
 * Splits the selected group's tracks alternately between the two players' playlists, keeping the
 * order the group table is sorted by. Sessions and group "2" use their own song lists. For other
 * groups, the sorted column and its direction become a sort key passed to
 * LibraryManager.searchFilesInGroup, with the unsorted group list as fallback. The row counts
 * taken in doInBackground tell done which players had empty playlists; done loads the first entry
 * into those players and refreshes both tables.
 */
package solvato;

import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.logging.Level;

import javax.swing.table.TableColumn;

import org.jdesktop.swingworker.SwingWorker;
import org.jdesktop.swingx.decorator.SortOrder;

final class SortedTrackLoader extends SwingWorker
{
  private SoundPlayerPanel leftSource;
  private SoundPlayerPanel rightSource;
  private BaseTrackTable leftTable;
  private BaseTrackTable rightTable;
  /**
   * -1 marks "not counted", so an early return in doInBackground never makes done load a track.
   */
  private int leftRowsBefore = -1;
  private int rightRowsBefore = -1;
  private GroupPopupMenu owner;

  SortedTrackLoader(GroupPopupMenu groupPopupMenu)
  {
    super();
    this.owner = groupPopupMenu;
  }

  protected final Object doInBackground()
  {
    leftSource = MainWindow.getInstance().getDualSoundPlayer().firstPlayer;
    rightSource = MainWindow.getInstance().getDualSoundPlayer().secondPlayer;

    FolderNode folder = this.owner.tree.getSelectedGroup();
    if (folder == null)
    {
      return false;
    }
    ArrayList list = null;

    if ((folder instanceof MixingSession))
    {
      MixingSession session = (MixingSession)folder;
      list = MixingHistory.getInstance().getSessionSongs(session.getId(), true, false);
    }
    else if (folder.getId().equals("2"))
    {
      list = LibraryManager.getInstance().store.getAllPlayHistoryFiles();
    }
    else
    {
      // Only ordinary groups follow the table's sort; session and play-history lists keep their
      // own order.
      TableColumn sortedColumn = this.owner.groupController.table.getSortedColumn();
      if (sortedColumn != null)
      {
        String columnWithDir = null;
        // Model indexes 3 to 16 map to sort keys; any other index leaves the key null and the
        // unsorted list is used. Column 6 sorted descending gives "bpm" with "DESC".
        switch (sortedColumn.getModelIndex())
        {
        case 3: 
          columnWithDir = "artist";
          break;
        case 4: 
          columnWithDir = "title";
          break;
        case 5: 
          columnWithDir = "src";
          break;
        case 6: 
          columnWithDir = "bpm";
          break;
        case 7: 
          columnWithDir = "length";
          break;
        case 8: 
          columnWithDir = "rating";
          break;
        case 9: 
          columnWithDir = "hits";
          break;
        case 10: 
          columnWithDir = "genre";
          break;
        case 11: 
          columnWithDir = "album";
          break;
        case 12: 
          columnWithDir = "year";
          break;
        case 13: 
          columnWithDir = "comment";
          break;
        case 14: 
          columnWithDir = "track";
          break;
        case 15: 
          columnWithDir = "bitrate";
          break;
        case 16: 
          columnWithDir = "replaygain";
          break;
        }
        String columnName = columnWithDir;
        // Direction stays ascending when the table reports no sort order for the column.
        String sortDirection = "ASC";

        SortOrder order = this.owner.groupController.table.getSortOrder(sortedColumn.getIdentifier());
        if (order != null)
        {
          if (order.isAscending()) {
            sortDirection = "ASC"; } else {
            sortDirection = "DESC";
          }
        }
        if (columnWithDir != null) {
          list = LibraryManager.getInstance().searchFilesInGroup(folder, true, columnName, sortDirection);
        }
      }
      // Reached when no column is sorted, the column has no key, or the sorted search returned
      // null.
      if (list == null)
      {
        list = LibraryManager.getInstance().getFilesInGroup(folder, true);
      }
    }

    if (list == null)
    {
      return false;
    }
    this.leftTable = this.leftSource.playlist.table;
    this.rightTable = this.rightSource.playlist.table;

    this.leftRowsBefore = this.leftTable.getTableModel().getRowCount();
    this.rightRowsBefore = this.rightTable.getTableModel().getRowCount();

    int len = list.size();
    for (int i = 0; i < len; i++)
    {
      // Alternating keeps the sorted order within each side: tracks A, B, C give A and C to the
      // left player and B to the right.
      if (i % 2 == 0) {
        this.leftTable.addEntry((Track2)list.get(i));
      } else {
        this.rightTable.addEntry((Track2)list.get(i));
      }
    }
    return true;
  }

  @Override
  protected final void done()
  {
    try
    {
      // A false result means nothing was added; exceptions are logged and the loading steps still
      // run.
      Boolean success = (Boolean)get();
      if (!success.booleanValue()) {
        return;
      }
    }
    catch (InterruptedException e) {
      this.owner.log.log(Level.WARNING, "", e);
    } catch (ExecutionException e) {
      this.owner.log.log(Level.WARNING, "", e);
    }

    if (this.leftRowsBefore == 0)
    {
      this.leftSource.loadTrack(this.leftTable.getItemAt(0), new PropertyChangeListener[0]);
    }
    // The row count check keeps the right player from loading when it got nothing, as with a
    // one-track group.
    if (this.rightRowsBefore == 0 && this.rightTable.getTableModel().getRowCount() > 0)
    {
      this.rightSource.loadTrack(this.rightTable.getItemAt(0), new PropertyChangeListener[0]);
    }
    this.leftTable.refreshTable();
    this.rightTable.refreshTable();
  }
}
