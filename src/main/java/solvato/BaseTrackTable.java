/*
 * Abstract base for track tables. Subclasses supply the list operations and the row model, while
 * this class tracks the current item from player events so renderers can mark it.
 * playerStateChanged sets or clears that item and repaints. getCurrentIndex maps the item back to
 * a row through the subclass's indexOfItem. getTypedModel hands the subclass model to
 * SearchableTable.
 */
package solvato;

import java.io.File;
import java.util.ArrayList;
import java.util.logging.Logger;

import javax.swing.table.AbstractTableModel;

public abstract class BaseTrackTable extends SearchableTable implements
		PlayerStateListener {
	/**
	 * Written only by playerStateChanged; null when no item is current.
	 */
	private Track current;
	protected Logger logger = Logger.getLogger(getClass().getName());

	public abstract void addFiles(File paramFile, boolean paramBoolean);

	public abstract void insertItem(Track paramTrack5, int paramInt);

	public abstract void addEntry(Track2 paramTrack2);

	public abstract void appendItem(Track paramTrack5);

	public abstract void analyzeReplayGain();

	public abstract void calculateBpm();

	public abstract void focusTable();

	public abstract void deleteSelectedFiles();

	public abstract void updateEntry(Track2 paramTrack2);

	public abstract Track getItemAt(int paramInt);

	public abstract TrackMouseHandler getMouseHandler();

	public abstract int indexOfItem(Track paramTrack5);

	public abstract Track pickItem(boolean paramBoolean1, boolean paramBoolean2);

	public abstract PlaylistPanel getPlaylistPanel();

	public abstract int getPlayingIndex();

	public abstract Track getPreviousItem(boolean paramBoolean);

	public abstract Track getSelectedItem();

	public abstract Track[] getSelectedItems();

	public abstract ArrayList getSelectedItemList();

	public abstract SoundPlayerPanel getPlaybackControls();

	public abstract AbstractRowModel getTableModel();

	public abstract int getPlayerId();

	public final Track getCurrentItem() {
		return current;
	}

	/**
	 * Returns -1 without consulting the subclass when nothing is current; otherwise it returns
	 * whatever indexOfItem reports for the item.
	 */
	public final int getCurrentIndex() {
		if (current == null) {
			return -1;
		}
		return indexOfItem(current);
	}

	public abstract int getIndexOf(Track paramTrack5);

	public abstract void removeTrack(Track paramTrack5, boolean paramBoolean1,
			boolean paramBoolean2);

	public abstract void removeSelectedTracks(boolean paramBoolean1,
			boolean paramBoolean2);

	public abstract void setDragMode(boolean paramBoolean);

	public abstract void selectAndScrollToLastRow();

	@Override
	public AbstractTableModel getTypedModel() {
		return getTableModel();
	}

	/**
	 * Fires a full data-changed event on the subclass model, so every row is re-read and
	 * repainted.
	 */
	public final void refreshTable() {
		int selectedRow = getSelectedRow();

		getTableModel().fireTableDataChanged();
	}

	/**
	 * Event id 0 clears the current item, and id 13 takes the event payload as current. Both
	 * repaint so the renderer's spinner moves to the new row. Any other id is ignored.
	 */
	public void playerStateChanged(PlayerEvent ev) {
		if (ev.eventId == 0) {
			this.current = null;

			repaint();
		} else if (ev.eventId == 13) {
			this.current = ev.payload;

			repaint();
		}
	}

	public abstract void moveSelectedDown();

	public abstract void moveSelectedUp();

	public abstract void removeAllTracks(boolean paramBoolean1,
			boolean paramBoolean2);

	public abstract void insertItems(ArrayList paramArrayList, int paramInt);
}
