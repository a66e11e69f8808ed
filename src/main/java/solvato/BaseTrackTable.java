package solvato;

import java.io.File;
import java.util.ArrayList;
import java.util.logging.Logger;

import javax.swing.table.AbstractTableModel;

public abstract class BaseTrackTable extends SearchableTable implements
		PlayerStateListener {
	private Track5 current;
	protected Logger logger = Logger.getLogger(getClass().getName());

	public abstract void addFiles(File paramFile, boolean paramBoolean);

	public abstract void insertItem(Track5 paramTrack5, int paramInt);

	public abstract void addEntry(Track2 paramTrack2);

	public abstract void removeItem(Track5 paramTrack5);

	public abstract void clearAll();

	public abstract void removeSelected();

	public abstract void reloadItems();

	public abstract void refresh();

	public abstract void removeEntry(Track2 paramTrack2);

	public abstract Track5 getItemAt(int paramInt);

	public abstract TrackMouseHandler getMouseHandler();

	public abstract int indexOfItem(Track5 paramTrack5);

	public abstract Track5 pickItem(boolean paramBoolean1, boolean paramBoolean2);

	public abstract PlaylistPanel getColumnModel2();

	public abstract int getPlayingIndex();

	public abstract Track5 getNextItem(boolean paramBoolean);

	public abstract Track5 getSelectedItem();

	public abstract Track5[] getSelectedItems();

	public abstract ArrayList getItemList();

	public abstract SoundPlayerPanel getPlaybackControls();

	public abstract AbstractRowModel getPlaylistModel();

	public abstract int getSelectionCount();

	public final Track5 getCurrentItem() {
		return current;
	}

	public final int getCurrentIndex() {
		if (current == null) {
			return -1;
		}
		return indexOfItem(current);
	}

	public abstract int getIndexOf(Track5 paramTrack5);

	public abstract void playItem(Track5 paramTrack5, boolean paramBoolean1,
			boolean paramBoolean2);

	public abstract void startPlayback(boolean paramBoolean1,
			boolean paramBoolean2);

	public abstract void setDragMode(boolean paramBoolean);

	public abstract void updateLayout();

	@Override
	public AbstractTableModel getTypedModel() {
		return getPlaylistModel();
	}

	public final void refreshTable() {
		int selectedRow = getSelectedRow();

		getPlaylistModel().fireTableDataChanged();
	}

	public void playerStateChanged(PlayerEvent ev) {
		if (ev.eventId == 0) {
			this.current = null;

			repaint();
		} else if (ev.eventId == 13) {
			this.current = ev.payload;

			repaint();
		}
	}

	public abstract void saveState();

	public abstract void restoreState();

	public abstract void setRepeatMode(boolean paramBoolean1,
			boolean paramBoolean2);

	public abstract void insertItems(ArrayList paramArrayList, int paramInt);
}
