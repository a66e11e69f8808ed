/*
 * Deals the selected group's tracks into the two players' playlists in random order.
 * doInBackground chooses the source list: session songs, play history for group "2", or the
 * group's files. It records each playlist's row count, shuffles the list and alternates entries
 * left and right. done then loads the first entry into each player whose playlist was empty before
 * and refreshes both tables.
 */
package solvato;

import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.ExecutionException;
import java.util.logging.Level;

import org.jdesktop.swingworker.SwingWorker;

final class ShuffleTrackLoader extends SwingWorker
{
  private SoundPlayerPanel leftSource;
  private SoundPlayerPanel rightSource;
  private BaseTrackTable leftTable;
  private BaseTrackTable rightTable;
  /**
   * -1 means "not measured", so done loads nothing into a player when doInBackground stopped
   * before counting.
   */
  private int leftRowsBefore = -1;
  private int rightRowsBefore = -1;
  private GroupPopupMenu owner;

  ShuffleTrackLoader(GroupPopupMenu groupPopupMenu)
  {
    super();
    this.owner = groupPopupMenu;
  }

  protected final Object doInBackground()
  {
    this.leftSource = MainWindow.getInstance().getDualSoundPlayer().firstPlayer;
    this.rightSource = MainWindow.getInstance().getDualSoundPlayer().secondPlayer;

    FolderNode folder = this.owner.tree.getSelectedGroup();
    if (folder == null)
    {
      return false;
    }
    ArrayList list;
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
      list = LibraryManager.getInstance().getFilesInGroup(folder, true);
    }

    if (list == null)
    {
      return false;
    }
    this.leftTable = this.leftSource.playlist.table;
    this.rightTable = this.rightSource.playlist.table;

    this.leftRowsBefore = this.leftTable.getTableModel().getRowCount();
    this.rightRowsBefore = this.rightTable.getTableModel().getRowCount();

    // The list is shuffled in place before it is split.
    Collections.shuffle(list);

    int len = list.size();
    for (int i = 0; i < len; i++)
    {
      // Even positions go left and odd positions right: 5 tracks give 3 to the left player and 2
      // to the right.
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
      // false means nothing was added, so done stops; exceptions are logged and the loading steps
      // still run.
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
    if (this.rightRowsBefore == 0)
    {
      this.rightSource.loadTrack(this.rightTable.getItemAt(0), new PropertyChangeListener[0]);
    }
    this.leftTable.refreshTable();
    this.rightTable.refreshTable();
  }
}
