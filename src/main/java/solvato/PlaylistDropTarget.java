/*
 * Handles drops onto a playlist table, or onto a scroll pane wrapping one, and routes the
 * transferred data by flavor: library archive entries, a library tree group, rows from one of the
 * two players' playlists, or files from the operating system. drop finds the destination table and
 * the row under the pointer, then calls one of four helpers, which either append at the end or
 * insert from that row on. Afterwards it clears highlighting, refreshes, restores the earlier
 * selection and, if the table was empty before, may load its first item into the player. The
 * fields targetRow and selectedRow carry state from drop into moveRows, so moveRows relies on drop
 * having set targetRow first.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JComponent;
import javax.swing.JScrollPane;

/**
 * Acts as its own listener; component is the widget this target was built for and decides in drop
 * how the destination table is found.
 */
public final class PlaylistDropTarget extends DropTarget implements DropTargetListener {

    private Logger logger;
    private JComponent component;
    /**
     * Row where moved rows go, with -1 meaning append; set in drop and advanced by moveRows as
     * each row is placed.
     */
    private int targetRow;
    /**
     * Selection of the destination table captured before the drop, so it can be selected again
     * after refreshTable.
     */
    private int selectedRow;

    public PlaylistDropTarget(JComponent c) {
        // Both row fields start at -1, the value read as no row, until drop sets them.
        this.targetRow = -1;
        this.selectedRow = -1;
        this.logger = Logger.getLogger(this.getClass().getName());
        this.component = c;
    }

    /**
     * Overridden only to add final and synchronized; the behaviour is DropTarget's own, as in
     * dragExit.
     */
    @Override
    public final synchronized void dragEnter(DropTargetDragEvent dtde) {
        super.dragEnter(dtde);
    }

    @Override
    public final synchronized void dragExit(DropTargetEvent dte) {
        super.dragExit(dte);
    }

    @Override
    public final void drop(DropTargetDropEvent e) {
        PlaylistDropTarget tableDropTargetFrom;
        BaseTrackTable playListTableTo = null;

        this.logger.info("Drop! " + e);
        e.acceptDrop(3);
        // The event source is cast to this class but is only logged.
        tableDropTargetFrom = (PlaylistDropTarget) e.getSource();

        this.logger.info("tableDropTargetFrom=" + tableDropTargetFrom);

        // For a scroll pane the view is cast to PlaylistTable and no row is taken from the
        // pointer; targetRow -1 makes moveRows append.
        if (this.component instanceof JScrollPane) {
            playListTableTo = (PlaylistTable) ((JScrollPane) this.component).getViewport().getView();
            this.logger.info("playListTableTo = " + playListTableTo);
            this.targetRow = -1; // force appending of items
        } else if (this.component instanceof BaseTrackTable) {
            playListTableTo = (BaseTrackTable) this.component;
            this.logger.info("tableDropTargetFrom = " + tableDropTargetFrom.getComponent());

            // The helpers also ask rowAtPoint themselves; only moveRows uses this stored value.
            this.targetRow = playListTableTo.rowAtPoint(e.getLocation());
        }
        // Neither branch matched, so there is no table to fill.
        if (playListTableTo == null) {
            e.dropComplete(false);
            return;
        }

        this.selectedRow = playListTableTo.getSelectedRow();
        // The row count before the drop decides further down whether the player auto-loads a
        // track.
        int previousRowCount = playListTableTo.getTableModel().getRowCount();

        this.logger.info("component: " + this.component);
        Transferable transferable = e.getTransferable();
        if (transferable != null) {
            // Flavors are tested in this order, so a transferable offering several is handled by
            // the first match only.
            if (transferable.isDataFlavorSupported(FileArchiveTransferable.fileArchiveFlavor)) {
                this.dropFromArchive(transferable, playListTableTo, e);
            } else if (transferable.isDataFlavorSupported(TreeNodeTransferable.TREE_NODE_FLAVOR)) {
                this.dropTracks(transferable, playListTableTo, e);
            } else if (transferable.isDataFlavorSupported(PlaylistTransferable.playlistFilesFlavor)) {
                // Player rows need both flavors; the id says which player's table they came from.
                // Without the id flavor, or with an id other than 1 or 2, nothing moves, yet the
                // drop still completes as successful.
                if (transferable.isDataFlavorSupported(PlaylistTransferable.playlistIdFlavor)) {
                    int playlistid = -1;
                    try {
                        playlistid = (Integer) transferable.getTransferData(PlaylistTransferable.playlistIdFlavor);

                        if (playlistid == 1) {
                            DualSoundPlayerPanel panel = DualSoundPlayerPanel.getInstance();
                            PlaylistTable fromTable = (PlaylistTable) panel.firstPlayer.playlist.table;
                            moveRows(transferable, fromTable, playListTableTo, e);
                        } else if (playlistid == 2) {
                            DualSoundPlayerPanel panel = DualSoundPlayerPanel.getInstance();
                            PlaylistTable fromTable = (PlaylistTable) panel.secondPlayer.playlist.table;
                            moveRows(transferable, fromTable, playListTableTo, e);
                        }
                    } catch (UnsupportedFlavorException ex) {
                        this.logger.log(Level.WARNING, "", ex);
                    } catch (IOException ex) {
                        this.logger.log(Level.WARNING, "", ex);
                    }
                }
            } else if (transferable.isDataFlavorSupported(DataFlavor.javaFileListFlavor)) {
                this.dropFileList(transferable, e, playListTableTo);
            } else {
                this.logger.info("Drag from unknown source. drop-action = " + e.getDropAction());
                e.dropComplete(false);
                return;
            }

            // Runs for every accepted flavor: clears any row highlight, redraws, and selects the
            // earlier selection index again.
            PlaylistCellRenderer headerRenderer = (PlaylistCellRenderer) playListTableTo.getDefaultRenderer(Object.class);
            headerRenderer.resetHighlight(-1);
            playListTableTo.refreshTable();
            if (this.selectedRow != -1) {
                playListTableTo.selectRow(this.selectedRow);
            }
            // Only a table that was empty before the drop auto-loads item 0. With the preference
            // set, loading is skipped while that player is playing.
            if (previousRowCount == 0) {
                if (SystemPreferences.getInstance().sp_isLoadTracksOnlyIfPlayerIsStopped()) {

                    SoundPlayerPanel playbackControls = playListTableTo.getPlaybackControls();
                    if (!playbackControls.settings.isPlaying()) {
                        playListTableTo.getPlaybackControls().loadTrack(playListTableTo.getItemAt(0), new PropertyChangeListener[0]);
                    }
                } else {
                    playListTableTo.getPlaybackControls().loadTrack(playListTableTo.getItemAt(0), new PropertyChangeListener[0]);
                }

            }

            e.dropComplete(true);
        } else {
            // Without a transferable the drop is both rejected and reported as failed.
            e.rejectDrop();
            e.dropComplete(false);
        }
    }
    /**
     *
     * Drop from library-tree
     */
    private Track2 dropTracks(Transferable transferable, BaseTrackTable playListTable, DropTargetDropEvent e) {
        this.logger.info("dnd from FileArchive-Tree to playlist " + playListTable.getPlaylistPanel());

        FolderNode node = null;
        try {
            node = (FolderNode) transferable.getTransferData(TreeNodeTransferable.GROUP_FLAVOR);
        } catch (UnsupportedFlavorException ex) {
            this.logger.log(Level.WARNING, "", ex);
            return null;
        } catch (IOException ex) {
            this.logger.log(Level.WARNING, "", ex);
            return null;

        }
        if (node == null) {
            return null;
        }
        ArrayList entries = LibraryManager.getInstance().getFilesInGroup(node, true);
        int tablerow = -1;
        // The row under the pointer picks the mode: -1 appends each entry via addEntry; otherwise
        // each is wrapped with Track.fromEntry and inserted at successive rows, so three entries
        // dropped on row 4 land at rows 4, 5 and 6 in their list order.
        if ((tablerow = playListTable.rowAtPoint(e.getLocation())) == -1) {
            Iterator it = entries.iterator();

            while (it.hasNext()) {

                Track2 item = (Track2) it.next();
                playListTable.addEntry(item);
            }
        } else {

            Iterator it = entries.iterator();

            while (it.hasNext()) {

                Track2 item = (Track2) it.next();
                
                playListTable.insertItem(Track.fromEntry(item), tablerow++);
            }
        }
        // Returns the last entry, or null for an empty group; drop ignores this value.
        if (entries != null && entries.size() != 0) {
            return (Track2) (entries.get(entries.size() - 1));
        }
        return null;
    }
    /**
     *
     * Drop from filesystem
     */
    private Track2 dropFileList(Transferable transferable, DropTargetDropEvent e, BaseTrackTable playListTable) {
        Track2 item = null;
        Object data = null;
        try {
            data = transferable.getTransferData(DataFlavor.javaFileListFlavor);
            List list = (List) data;
            int tablerow = -1;
            // Same append or insert split as dropTracks, chosen by the row under the pointer.
            if ((tablerow = playListTable.rowAtPoint(e.getLocation())) == -1) {
                Iterator i = list.iterator();
                while (i.hasNext()) {
                    File ss = (File) i.next();
                    // A plain file becomes a Track2 and is imported into the library; if
                    // importFile returns false the item goes into the default group instead.
                    // Anything else, such as a directory, is handed to addFiles.
                    if (ss.isFile()) {
                        item = new Track2(ss);

                        boolean added = LibraryManager.getInstance().importFile(item, true);

                        // drop from filesystem, not from archive
                        if (!added) {

                            LibraryManager.getInstance().addToDefaultGroup(item);
                        }
                        playListTable.addEntry(item);
                    } else {
                        playListTable.addFiles(ss, true);
                    }

                }
            } else {
                // offset advances for every list element, directories included, so for file a, a
                // directory and file b dropped on row 2, a goes in at row 2 and b at row 4.
                int offset = 0;
                Iterator i = list.iterator();
                while (i.hasNext()) {
                    File ss = (File) i.next();
                    if (ss.isFile()) {
                        item = new Track2(ss);

                        boolean added = LibraryManager.getInstance().importFile(item, true);

                        // drop from filesystem, not from archive
                        if (!added) {

                            LibraryManager.getInstance().addToDefaultGroup(item);
                        }
                        playListTable.insertItem(Track.fromEntry(item), tablerow + offset);
                    } else {
                        playListTable.addFiles(ss, true);

                    }
                    offset++;
                }
            }
        } catch (UnsupportedFlavorException ex) {
            this.logger.log(Level.WARNING, "", ex);
        } catch (IOException ex) {
            this.logger.log(Level.WARNING, "", ex);
        }
        // Returns the item of the last plain file, or null if there was none or the data could not
        // be read.
        return item;
    }
    /**
     *
     * Drag from a filearchive instance.
     */
    private Track2 dropFromArchive(Transferable transferable, BaseTrackTable playListTable, DropTargetDropEvent e) {
        ArrayList entries = null;
        this.logger.info("dnd from FileArchive!");
        try {
            if (transferable.isDataFlavorSupported(FileArchiveTransferable.fileArchiveFlavor)) {
                entries = (ArrayList) transferable.getTransferData(FileArchiveTransferable.fileArchiveFlavor);
            }
        } catch (UnsupportedFlavorException ex) {
            this.logger.log(Level.WARNING, "", ex);
            return null;
        } catch (IOException ex) {
            this.logger.log(Level.WARNING, "", ex);
            return null;
        }

        int tablerow = -1;
        // A drop below the rows appends every entry unchanged.
        if ((tablerow = playListTable.rowAtPoint(e.getLocation())) == -1) {
            Iterator it = entries.iterator();
            while (it.hasNext()) {
                Track2 item = (Track2) it.next();
                playListTable.addEntry(item);
            }
        } else {
            // With the new playlist preference all entries are converted first and passed in one
            // insertItems call at the drop row; otherwise each goes in separately at rows counting
            // up from it.
            if (SystemPreferences.getInstance().isUseNewPlayListImpl()) {
                ArrayList result = new ArrayList(entries.size());
                Iterator i = entries.iterator();
                while (i.hasNext()) {
                    Track2 e1 = (Track2) i.next();

                    result.add(Track.fromEntry(e1));
                }
                playListTable.insertItems(result, tablerow);

            } else {
                Iterator it = entries.iterator();
                while (it.hasNext()) {
                    Track2 item = (Track2) it.next();
                    playListTable.insertItem(Track.fromEntry(item), tablerow++);
                }

            }

        }
        // Returns the last entry, or null when the list is empty.
        if ((entries.size() - 1) >= 0) {
            return (Track2) (entries.get(entries.size() - 1));
        }
        return null;
    }
    /**
     * Moves or copies the rows dragged from a player's playlist table.
     *
     * @param fromTable the table the rows were dragged from
     * @param toTable the table the rows were dropped on
     */
    private Track2 moveRows(Transferable transferable, BaseTrackTable fromTable, BaseTrackTable toTable, DropTargetDropEvent e) {
        Track[] entries = null;
        try {
            if (transferable.isDataFlavorSupported(PlaylistTransferable.playlistIdFlavor)) {
                ((Integer) transferable.getTransferData(PlaylistTransferable.playlistIdFlavor)).intValue();
            }
            if (transferable.isDataFlavorSupported(PlaylistTransferable.playlistFilesFlavor)) {
                entries = (Track[]) transferable.getTransferData(PlaylistTransferable.playlistFilesFlavor);
            }
        } catch (UnsupportedFlavorException ex) {
            this.logger.log(Level.WARNING, "", ex);
            return null;
        } catch (IOException ex) {
            this.logger.log(Level.WARNING, "", ex);
            return null;
        }
        int action = e.getDropAction();
        int selectedRow = toTable.getSelectedRow();

        int selectedRows = toTable.getSelectedRowCount();


        int rowCount = toTable.getRowCount();

        // Within one table, a drop below the selection shifts the target down by the selection
        // size minus one; a 3-row selection starting at row 2 dropped on row 6 gives targetRow 8.
        if (this.targetRow > selectedRow && toTable.equals(fromTable)) {
            this.targetRow = this.targetRow + selectedRows - 1;

        }
        // A target at or past the row count falls back to append.
        if (this.targetRow >= rowCount) {
            this.targetRow = -1;
        }
        Track current = null;
        if (this.targetRow == -1) {
            for (Track item : entries) {

                // Remembers the entry equal to the player's current track, so its gain and bank
                // can be copied back after the move.
                if (item.equals(toTable.getPlaylistPanel().player.currentTrack)) {
                    current = item;
                }
                // Move removes from the source before appending, copy only appends; any other
                // action leaves both tables unchanged.
                if (action == DnDConstants.ACTION_MOVE) {
                    fromTable.removeTrack(item, !fromTable.equals(toTable), fromTable.equals(toTable));
                    toTable.appendItem(item);
                } else if (action == DnDConstants.ACTION_COPY) {
                    toTable.appendItem(item);
                }
            }
        } else {
            for (Track item : entries) {

                if (item.equals(toTable.getPlaylistPanel().player.currentTrack)) {
                    current = item;
                }
                // Example within one table: moving rows 1 and 2 to slot 5 removes each from above
                // the slot, so both go in at index 5, targetRow stays 5, and they end up in order
                // at rows 4 and 5. From another table the slot grows 5, 6.
                int idx = this.targetRow;
                if (action == DnDConstants.ACTION_MOVE) {
                    // the next row goes after this one, unless removing this one moves the rows below it up
                    if (!fromTable.equals(toTable) || fromTable.indexOfItem(item) >= idx) {
                        this.targetRow++;
                    }
                    fromTable.removeTrack(item, !fromTable.equals(toTable), fromTable.equals(toTable));
                    toTable.insertItem(item, idx);
                } else if (action == DnDConstants.ACTION_COPY) {
                    // Copies never remove anything, so each copy takes the next row.
                    toTable.insertItem(item, this.targetRow++);
                }
            }
        }
        // Writes gain and bank from the moved entry onto the player's current track object.
        if (current != null) {
            toTable.getPlaylistPanel().player.currentTrack.setGain(current.getGain());
            toTable.getPlaylistPanel().player.currentTrack.setBank(current.getBank());
        }
        // drop refreshes the destination; a different source table is refreshed here.
        if (!fromTable.equals(toTable)) {
            fromTable.refreshTable();
        }
        // Returns the last transferred track, or null when none were sent; drop ignores this
        // value.
        if (entries.length != 0) {
            return entries[entries.length - 1];
        }
        return null;
    }
}
