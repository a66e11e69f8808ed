/*
 * Table view of one player's playlist, built on BaseTrackTable over a TrackTableModel that wraps
 * the player's model and the PlaylistModel shared with the owning PlaylistPanel. It observes that
 * model and refreshes when notified, converts selected view rows to model indexes when collecting
 * tracks, and binds Enter, Delete and Ctrl+Delete to actions. Removals go through removeTracks,
 * which can ask before dropping the playing track, restores a nearby selection and, when asked,
 * loads the next track. Drag gestures export the selected tracks, and setDragMode can freeze
 * selection changes while that happens.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

import java.awt.Font;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSource;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Observable;
import java.util.Observer;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.prefs.PreferenceChangeEvent;
import java.util.prefs.PreferenceChangeListener;

import javax.swing.Action;
import javax.swing.InputMap;
import javax.swing.JOptionPane;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

import org.jdesktop.jdic.fileutil.FileUtil;
import org.jdesktop.swingworker.SwingWorker;
import org.jdesktop.swingx.decorator.Highlighter;
import org.jdesktop.swingx.decorator.SortOrder;
import org.jdesktop.swingx.table.TableColumnExt;

public final class PlaylistTable extends BaseTrackTable implements DragGestureListener, Observer, PreferenceChangeListener {

    private TrackMouseHandler mouseHandler;
    private PlaylistPanel owner;
    PlaylistModel model;
    Logger logger2;
    Localizer resources;
    private JTableHeader header;
    /**
     * Monitor held for the whole of removeTracks.
     */
    private Boolean lock = false;
    /**
     * While true, changeSelection ignores every selection change; setDragMode sets it and
     * dragGestureRecognized clears it.
     */
    private boolean selectionLocked = false;
    FileUtil fileUtil;
    PlaybackFlags hub = new PlaybackFlags(this);
    SoundPlayerPanel player;

    static {
        // A static field, so this setting covers every SearchableTable once this class loads, not
        // only playlist tables.
        SearchableTable.focusOnSelect = false;
    }

    public PlaylistTable(SoundPlayerPanel player, PlaylistPanel owner) {
        this.player = player;


        this.resources = PanelFactory.getInstance();
        this.logger2 = Logger.getLogger(this.getClass().getName());
        this.owner = owner;
        this.model = owner.model;

        this.setName("playlisttable" + player.settings.getPlayerId());

        this.setRolloverEnabled(false);

        // Both the player's model and the playlist model go into the table model that every
        // getItemAt lookup below reads.
        this.setModel(new TrackTableModel(player.model, model, this));

        // Column 0 stays in the model but is hidden from view.
        TableColumn column = this.getColumn(0);
        if (column != null && column instanceof TableColumnExt) {
            ((TableColumnExt) column).setVisible(false);
        }

        PlaylistCellRenderer renderer = new PlaylistCellRenderer(this, owner.model);

        this.setDefaultRenderer(Object.class, renderer);
        this.setDefaultRenderer(Integer.class, renderer);
        this.setDefaultRenderer(Double.class, renderer);

        // Columns are reached by fixed index: 1 type, 4 bpm, 5 duration, 6 rating, 7 mood and 8
        // artist.
        TableColumnExt rateCol = this.getColumnExt(6);
        rateCol.setCellRenderer(new RatingCellRenderer());
        rateCol.setCellEditor(new RatingCellEditor());

        this.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

        Font font = SystemPreferences.getInstance().getPlayListFont();
        applyFont(font);

        TableColumnExt typeColumn = this.getColumnExt(1);
        TableColumnExt durationColumn = this.getColumnExt(5);
        TableColumnExt bpmColumn = this.getColumnExt(4);
        TableColumnExt ratingColumn = this.getColumnExt(6);
        TableColumnExt moodColumn = this.getColumnExt(7);
        TableColumnExt artistColumn = this.getColumnExt(8);

        TableUtils.setColumnWidths(typeColumn, 25, 55, 25);
        TableUtils.setColumnWidths(durationColumn, 40, 60, 40);
        TableUtils.setColumnWidths(bpmColumn, 45, 80, 45);
        TableUtils.setColumnWidths(ratingColumn, 68, 80, 68);
        TableUtils.setColumnWidths(moodColumn, 65, 180, 65);
        TableUtils.setColumnWidths(artistColumn, 30, 80, 50);

        Skin2 skin = Skin2.getInstance();
        SkinManager skinManager = SkinManager.getInstance();

        this.header = this.getTableHeader();
        header.setReorderingAllowed(true);

        // change the header's font
        Font f = skinManager.smallFont;
        // The header uses the skin's small font at 9 points.
        header.setFont(f.deriveFont(9.0F));
        header.addMouseListener(new HeaderClickListener(this));

        // wrap the default renderer in a custom subclass
        TableCellRenderer defaultHeaderRenderer =
                this.header.getDefaultRenderer();

        // The wrapper keeps the look and feel's header renderer and delegates to it.
        header.setDefaultRenderer(new AlignedHeaderRenderer(this, defaultHeaderRenderer));

        SelectionHighlighter highlighter = new SelectionHighlighter(this);


        this.setHighlighters(new Highlighter[]{highlighter});

        // Runs after this.header is set so the header colours apply; applyStyle checks header for
        // null because updateUI can call it from the superclass constructor first.
        this.applyStyle();

        // Model changes arrive in update, which refreshes the table.
        model.addObserver(this);
        mouseHandler = new TrackMouseHandler(this);
        this.addMouseListener(mouseHandler);
        this.addKeyListener(new TabFocusKeyAdapter(this));

        this.getModel().addTableModelListener(new TableChangeListener(this));
        PlayerStateNotifier.getInstance().addListener(this);
        this.setDropTarget(new PlaylistDropTarget(this));
        DragSource ds = DragSource.getDefaultDragSource();
        // Drags started on this table with copy or move are reported to dragGestureRecognized.
        ds.createDefaultDragGestureRecognizer(this, DnDConstants.ACTION_COPY_OR_MOVE, this);

        // These bindings fire while the table or any component inside it has focus.
        InputMap inputMap = getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        Action loadAction = new TableActivateAction(this, "loadTrack");
        this.getActionMap().put("loadTrack", loadAction);
        inputMap.put(KeyStroke.getKeyStroke("ENTER"), "loadTrack");

        Action keyReleaseAction = new ToggleAutoPlayAction(this, "removeTrack");
        this.getActionMap().put("removeTrack", keyReleaseAction);
        // Pressing Delete and releasing it are bound to separate actions.
        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0), "removeTrack");

        Action keyReleaseActionReleased = new StartPlayAction(this, "removeTrackReleased");
        this.getActionMap().put("removeTrackReleased", keyReleaseActionReleased);
        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0, true), "removeTrackReleased");

        Action deleteFileAction = new SecondaryAction(this, "deleteFile");
        this.getActionMap().put("deleteFile", deleteFileAction);
        // Ctrl+Delete is bound to the action that deletes files.
        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, KeyEvent.CTRL_DOWN_MASK), "deleteFile");

        WindowStateStore.getInstance().registerTable(this, SystemPreferences.getInstance().getDefaultPlayListTableHiddenColumns());

        // Sorting is off; only the header click handler turns it on briefly for column 1.
        this.setSortable(false);

        setSortOrder(0, SortOrder.ASCENDING);

    }

    /**
     * Row height is 1.2 times the font line height, truncated; a line height of 15 gives rows of
     * 18.
     */
    private void applyFont(Font font) {
        this.setFont(font);
        int height = (int) (getFontMetrics(getFont()).getHeight() * 1.2);
        this.setRowHeight(height);
    }

    private void applyStyle() {
        if (this.header != null) {
            this.header.setBackground(SkinManager.tableHeaderBackground);
            this.header.setForeground(SkinManager.tableHeaderForeground);
        }

        this.setGridColor(SkinManager.gridColor);
        this.setShowGrid(SkinManager.horizontalLines, SkinManager.verticalLines);

        // Themed table and header UIs replace the look and feel's own unless the skin asks for the
        // native look.
        if (!Skin2.getInstance().isNativeLnf()) {
            this.setUI(new ThemedTableUI());
            getTableHeader().setUI(new ThemedHeaderUI(this));
        }

        Font font = SystemPreferences.getInstance().getPlayListFont();
        applyFont(font);
    }

    public void loadSelectedTrack() {
        SwingWorker worker = player.loadSelectedTrack();
        // A null worker means nothing was loaded, so no play click is scheduled.
        if (worker == null) {
            return;
        }

        SystemPreferences preferences = SystemPreferences.getInstance();
        if (preferences.sp_isStartPlayerOnDoubleClick()) {
            SwingWorker clickTask = new ClickAfterWaitWorker(this, worker);
            clickTask.execute();
        }
    }

    @Override
    public void removeSelectedTracks(boolean loadNext, boolean unused) {
        // The second flag is not passed on; confirmation stays enabled for these removals.
        removeTracks(getSelectedItemList(), loadNext, false);

    }

    @Override
    public ArrayList getSelectedItemList() {

        int[] indexes = this.getSelectedRows();
        ArrayList<Track> tracks = new ArrayList<>(indexes.length);
        for (int i : indexes) {
            // Rows are converted from view to model order, so the right tracks are returned even
            // when the view is sorted.
            tracks.add(this.getItemAt(this.convertRowIndexToModel(i)));
        }

        return tracks;
    }

    /**
     * Removes the given tracks and always returns true; for the playing track it keeps it when the
     * load-only-when-stopped preference is set, otherwise it asks unless noConfirmation is set,
     * and any answer but yes keeps it. Kept tracks are removed from the caller's list, so the list
     * passed in is changed. An empty list does nothing, not even a selection change.
     */
    private boolean removeTracks(ArrayList<Track> tracks, boolean loadNext, boolean noConfirmation) {

        synchronized (lock) {
            int selectedRow = this.getSelectedRow();

            Track currentTrack = this.player.currentTrack;

            int numTracks = tracks.size();

            boolean replay = false;

            if (numTracks > 0) {
                Iterator<Track> it = tracks.iterator();
                while (it.hasNext()) {
                    Track t = it.next();
                    // When the matching track is not playing, replay stays true and it is removed
                    // without asking.
                    if (t.equals(currentTrack)) {
                        replay = true;
                        if (player.settings.isPlaying()) {
                            if (SystemPreferences.getInstance().sp_isLoadTracksOnlyIfPlayerIsStopped()) {
                                it.remove();
                                replay = false;
                                continue;
                            }
                            int answer = 0;
                            if (!noConfirmation) {
                                String title = PanelFactory.getInstance().getString("soundplayer/dialogs/remove_file_confirmation/title");
                                String msg = PanelFactory.getInstance().getString("soundplayer/dialogs/remove_file_confirmation/message");

                                answer = MessageDialogs.showChoice(MainWindow.getInstance(), msg, title, JOptionPane.YES_NO_OPTION);
                            }
                            if (answer != JOptionPane.YES_OPTION) {
                                it.remove();
                                replay = false;
                            } else {
                                replay = true;
                            }
                        }
                    }
                }

                this.model.removeTracks(tracks);

                this.refreshData();
                // The old row index is reselected if it still exists; with 5 rows and row 4
                // selected, removing one leaves 4 rows, so selectedRow equals the row count and
                // the last row, 3, is selected.
                if (selectedRow != -1 && selectedRow < this.getRowCount()) {
                    this.selectRow(selectedRow);
                } else if (selectedRow == this.getRowCount()) {
                    this.selectLastRow();
                } else {
                    this.clearSelection();
                }

                // Playback is stopped and the track unloaded before the next one loads, and
                // currentTrack is set to null so the player no longer points at the removed track.
                if (replay && loadNext) {
                    if (this.player.settings.isPlaying()) {
                        this.player.stopPlayback(true);
                        this.player.unloadTrack();
                        this.player.currentTrack = null;
                    }

                    Track nextTrack = this.player.peekNextTrack(true, false);
                    this.player.loadTrack(nextTrack, new PropertyChangeListener[0]);
                }
                LibraryPanel libraryPanel = LibraryPanel.getInstance();
                FileArchiveTable libraryTable = libraryPanel.table;
                // The library table is repainted, since its rows can show playlist state.
                libraryTable.repaint();
            }

        }
        return true;

    }

    /**
     * Removes the entries whose files are gone from the playlist.
     */
    public void checkConsistency() {
        // Streams have no local file to check, so only non-stream tracks are tested.
        ArrayList<Track> missing = new ArrayList<>();
        for (Track track : getAllTracks()) {
            if (!track.isStream() && !track.exists()) {
                missing.add(track);
            }
        }
        // Confirmation is skipped and the next track loads if the current one is missing, unless
        // the load-only-when-stopped preference keeps it while playing.
        removeTracks(missing, true, true);
    }

    @Override
    public Track getSelectedItem() {
        int index = this.convertRowIndexToModel(this.getSelectedRow());
        return this.getItemAt(index);

    }

    @Override
    public void deleteSelectedFiles() {

        // The worker deletes the files under a progress dialog that uses localized title and
        // message strings.
        DeleteFilesWorker deleteWorker = new DeleteFilesWorker(this);
        String title = resources.getString("general/dialogs/jdialog[@id='task_deleting_file_from_harddisk']/title");
        String message = resources.getString("general/dialogs/jdialog[@id='task_deleting_file_from_harddisk']/message");

        ProgressDialog5 progress = new ProgressDialog5(deleteWorker, title, message);
        progress.showAndRun(new Runnable[0]);



    }

    @Override
    public void removeTrack(Track track, boolean loadNext, boolean noConfirmation) {
        ArrayList<Track> tracks = new ArrayList<>();
        tracks.add(track);
        removeTracks(tracks, loadNext, noConfirmation);
    }

    @Override
    public TrackMouseHandler getMouseHandler() {
        return mouseHandler;
    }

    @Override
    public PlaylistPanel getPlaylistPanel() {
        return owner;
    }

    /**
     * Returns -1 when no track is loaded; otherwise the track's index in the table model, not a
     * view row.
     */
    @Override
    public int getPlayingIndex() {
        Track t = this.player.currentTrack;
        if (t == null) {
            return -1;
        }
        int index = ((PlaylistTableModel) getModel()).indexOfTrack(t);

        return index;
    }

    @Override
    public SoundPlayerPanel getPlaybackControls() {
        return player;
    }

    /**
     * True freezes selection changes during a drag; see changeSelection.
     */
    @Override
    public void setDragMode(boolean lock) {
        selectionLocked = lock;
    }

    public void dragGestureRecognized(DragGestureEvent dge) {
        Track[] tracks = getSelectedItems();
        Transferable trans = new PlaylistTransferable(getPlayerId(), tracks);
        // The selected tracks are sent with this table's player id, and the selection lock is
        // released once the drag has started.
        dge.startDrag(null, trans);

        selectionLocked = false;
    }

    public void update(Observable obs, Object arg) {
        // Only notifications from a PlaylistModel2 trigger a refresh; other observables are
        // ignored.
        if (obs instanceof PlaylistModel2) {
            this.logger2.finer("PlayList has changed! Update view.");
            refreshTable();
        }

    }

    @Override
    public void preferenceChange(PreferenceChangeEvent evt) {
        super.preferenceChange(evt);
        // After the base class handles the change, keys starting with soundplayer.playlist reapply
        // the playlist font and row height.
        if ((evt.getKey()).startsWith("soundplayer.playlist")) {
            Font font = SystemPreferences.getInstance().getPlayListFont();
            applyFont(font);
            this.repaint();
        }
    }

    @Override
    public void addFiles(File f, boolean reload) {

        try {
            model.addAudioFiles(f, true);
        } catch (Exception ex) {
            // Failures from the model are logged at WARNING and not passed on to the caller.
            this.logger2.log(Level.WARNING, "", ex);
        }
    }

    @Override
    public int getPlayerId() {
        return owner.player.settings.getPlayerId();
    }

    @Override
    public void insertItem(Track track, int index) {
        model.insertTrack(track, index);
        // After inserting, a PlayerEvent carrying this panel's player is sent to the shared
        // notifier.
        PlayerEvent evt = new PlayerEvent(16);
        evt.player = this.owner.player;
        PlayerStateNotifier.getInstance().notifyPlayerStateChanged(evt);
    }

    @Override
    public void addEntry(Track2 entry) {
        PlaylistModel m = model;
        Track insertedTrack = Track.fromEntry(entry);
        // The new track is tagged with this table's player id before it is appended.
        insertedTrack.setSlot(getPlayerId());
        m.addTrack(insertedTrack);
    }

    @Override
    public void appendItem(Track track) {
        model.addTrack(track);
    }

    @Override
    public void insertItems(ArrayList tracks, int index) {
        model.insertTracks(tracks, index);
    }

    @Override
    public void analyzeReplayGain() {

        ArrayList<Track> selTracks = selectedTrackList();

        // Nothing starts when no rows are selected.
        if (selTracks != null && selTracks.size() > 0) {
            ReplayGainWorker worker = new ReplayGainWorker(selTracks);
            worker.execute();
        }
    }

    private ArrayList<Track> selectedTrackList() {
        int[] indexes = this.getSelectedRows();
        ArrayList<Track> tracks = new ArrayList<>(indexes.length);
        for (int i : indexes) {
            tracks.add(this.getItemAt(this.convertRowIndexToModel(i)));
        }
        return tracks;
    }

    @Override
    public void calculateBpm() {
        ArrayList<Track> selTracks = selectedTrackList();

        if (selTracks != null && selTracks.size() > 0) {
            // Starts a ListSaveWorker on the selected tracks; an empty selection starts nothing.
            ListSaveWorker worker = new ListSaveWorker(selTracks);
            worker.execute();
        }
    }

    @Override
    public void focusTable() {
        this.requestFocus();
    }

    @Override
    public void changeSelection(int row, int column, boolean toggle, boolean extend) {

        if (row >= this.getRowCount()) {
            // record seems to be removed.
            return;
        }

        // A click on a row that is already selected leaves the whole selection as it is, and a
        // locked selection blocks every change.
        if (!isRowSelected(row) && !selectionLocked) {
            super.changeSelection(row, column, toggle, extend);
        }
    }

    @Override
    public void updateEntry(Track2 entry) {
        ((PlaylistTableModel) getModel()).updateItem(entry);
    }

    public ArrayList<Track> getAllTracks() {
        int num = this.getRowCount();
        ArrayList<Track> tracks = new ArrayList<>();
        for (int i = 0; i < num; i++) {
            // Tracks come in view order, each looked up by its model index.
            tracks.add(this.getItemAt(this.convertRowIndexToModel(i)));
        }

        return tracks;
    }

    @Override
    public Track pickItem(boolean random, boolean incrementIndex) {

        int index = getPlayingIndex();
        // Starts after the playing index, or after -1 when nothing is loaded, using
        // getNextRowIndex.
        index = this.getNextRowIndex(index, random, incrementIndex);
        Track track = this.getItemAt(index);

        // Steps forward past tracks whose files are missing and stops at the first one that exists
        // or at a null track.
        while (track != null && !track.exists()) {
            track = this.getItemAt(index++);
        }
        return track;
    }

    @Override
    public Track getPreviousItem(boolean loop) {

        int index = getPlayingIndex();
        // The loop flag goes to getPreviousRowIndex, which picks the index before the playing one.
        index = this.getPreviousRowIndex(index, loop);
        return this.getItemAt(index);
    }

    @Override
    public int indexOfItem(Track track) {
        int index = ((PlaylistTableModel) getModel()).indexOfTrack(track);
        return index;
    }

    @Override
    public Track[] getSelectedItems() {
        int[] indexes = this.getSelectedRows();
        Track[] tracks = new Track[indexes.length];
        int i = 0;
        for (int c : indexes) {
            tracks[i] = this.getItemAt(this.convertRowIndexToModel(c));
            i++;
        }

        return tracks;
    }

    @Override
    public Track getItemAt(int index) {
        // A negative index, such as -1 from no selection or nothing playing, gives null without
        // asking the model.
        if (index < 0) {
            return null;
        } else {
            return ((PlaylistTableModel) getModel()).getTrack(index);
        }
    }

    @Override
    public int getIndexOf(Track track) {
        int index = ((PlaylistTableModel) getModel()).indexOfTrack(track);
        return index;
    }

    @Override
    public void moveSelectedDown() {

        int indexes[] = this.getSelectedRows();
        // Goes from the last selected row to the first, so the lowest selected row is moved first
        // and the rows above it move into the room it leaves.
        for (int i = indexes.length - 1; i >= 0; i--) {

            int index = indexes[i];
            int newIndex = getNextRowIndex(index, false, true);

            model.moveTrack(index, newIndex);

        }
        this.refreshData();

        // Each old index is mapped again through getNextRowIndex, so the selection follows the
        // moved rows.
        for (int i : indexes) {
            this.selectRow(getNextRowIndex(i, false, true));
        }

    }

    @Override
    public void moveSelectedUp() {
        int[] indexes = this.getSelectedRows();
        // Goes top-down, the mirror of moveSelectedDown, so the highest selected row moves first.
        for (int index : indexes) {
            int newIndex = getPreviousRowIndex(index, false);
            model.moveTrack(index, newIndex);
        }
        this.refreshData();

        for (int i : indexes) {
            this.selectRow(getPreviousRowIndex(i, false));
        }
    }

    public void refreshView() {
        // Clears the selection, shows the column control and packs every column to its content.
        this.clearSelection();
        this.setColumnControlVisible(true);
        this.setFillsViewportHeight(false);

        this.packAll();

    }

    @Override
    public void removeAllTracks(boolean unused1, boolean unused2) {
        // Both flags are ignored; every row is collected and removed with loadNext on and
        // confirmation allowed.
        int num = this.getRowCount();
        ArrayList<Track> tracks = new ArrayList<>();
        for (int i = 0; i < num; i++) {
            tracks.add(this.getItemAt(this.convertRowIndexToModel(i)));
        }
        removeTracks(tracks, true, false);
    }

    @Override
    public void selectAndScrollToLastRow() {
        int lastRow = this.getRowCount() - 1;

        // Scroll to the last row.
        this.scrollRectToVisible(this.getCellRect(lastRow, 0, true));

        // Highlight the last row.
        this.clearSelection();

        this.setRowSelectionInterval(lastRow, lastRow);
    }

    @Override
    public void updateUI() {
        // super.updateUI installs the new UI delegate first, and applyStyle then puts the skin
        // colours, themed UIs and font back on top.
        super.updateUI();
        applyStyle();
    }

    @Override
    public AbstractRowModel getTableModel() {
        // Both getters return the same table model, cast to PlaylistTableModel.
        return (PlaylistTableModel) getModel();

    }

    @Override
    public AbstractTableModel getTypedModel() {
        return (PlaylistTableModel) getModel();
    }
}
