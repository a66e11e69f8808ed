/*
 * Handles drops onto a deck's LCD screen by adding the dragged tracks to that deck's playlist
 * table and loading one of them. drop picks one of three helpers by data flavor, checking archive
 * entries first, then playlist tracks, then plain files, and each helper returns the track to
 * load. Afterwards the table is refreshed with its column widths kept, and the returned track is
 * loaded into the deck.
 */
package solvato;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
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

/**
 * Handles drop events for this component.
 * 
 */
public final class DropTargetHandler extends DropTarget implements DropTargetListener {

	private JComponent component = null;
	private Logger logger = Logger.getLogger(getClass().getName());

	public DropTargetHandler(JComponent component) {
		this.component = component;
	}

	public final void drop(DropTargetDropEvent event) {

		logger.info("Drop! " + event);
		// The drop is accepted as a copy before the flavor is checked, so an unsupported transfer
		// is still reported through dropComplete(false).
		event.acceptDrop(DnDConstants.ACTION_COPY);

		BaseTrackTable table = null;
		SoundPlayerPanel player = null;
		event.getSource();

		// Only an LcdScreen yields a player and a table; for any other component both stay null.
		if (component instanceof LcdScreen) {
			player = ((LcdScreen) component).player;
			table = ((LcdScreen) component).player.playlist.table;
		}

		Track track = null;
		if (table != null) {
			table.getTableModel().getRowCount();
		}

		Transferable transferable = event.getTransferable();
		if (transferable != null) {
			if (transferable.isDataFlavorSupported(FileArchiveTransferable.fileArchiveFlavor)) {
				track = dropArchiveItems(transferable, table);
			} else if (transferable.isDataFlavorSupported(PlaylistTransferable.playlistFilesFlavor)) {
				track = dropTracks(transferable, table, event);
			} else if (transferable.isDataFlavorSupported(DataFlavor.javaFileListFlavor)) {
				track = dropFiles(transferable, table, -1);
			} else {
				event.dropComplete(false);
				return;
			}

			// The widths are captured before refreshTable and put back after it, so rebuilding the
			// rows keeps the user's column sizes.
			String columnWidths = ColumnSizer.saveColumnWidths(table);
			table.refreshTable();
			ColumnSizer.restoreColumnWidths(table, columnWidths);

			if (track != null && table != null) {
				player.loadTrack(track, new PropertyChangeListener[0]);
			}

			event.dropComplete(true);
			event.getDropTargetContext().dropComplete(true);
		}
	}

	private Track dropFiles(Transferable transferable, BaseTrackTable table, int firstIndex) {
		List files = null;
		Track track = null;
		File file = null;
		try {
			files = (List) transferable.getTransferData(DataFlavor.javaFileListFlavor);
			for (Iterator i = files.iterator(); i.hasNext();) {
				file = ((File) i.next());
				// Regular files become tracks imported into the library, and a track is added to
				// the default group when the import reports failure; anything else is passed to
				// table.addFiles with recursion on.
				if (file.isFile()) {
					track = new Track(file);
					boolean imported = LibraryManager.getInstance().importFile(track, true);
					if (!imported) {
						LibraryManager.getInstance().addToDefaultGroup(track);
					}
					table.appendItem(track);
				} else {
					table.addFiles(file, true);
				}
			}
		} catch (UnsupportedFlavorException e) {
			logger.log(Level.WARNING, "", e);
		} catch (IOException e) {
			logger.log(Level.WARNING, "", e);
		}
		// The track built last is returned, so a drop that ends with a folder returns the track of
		// the last plain file before it, or null.
		return track;
	}

	private Track dropArchiveItems(Transferable transferable, BaseTrackTable table) {

		ArrayList list = null;
		logger.info("dnd from FileArchive!");
		try {
			if (transferable.isDataFlavorSupported(FileArchiveTransferable.fileArchiveFlavor)) {
				list = (ArrayList) transferable.getTransferData(FileArchiveTransferable.fileArchiveFlavor);
			}
		} catch (UnsupportedFlavorException e) {
			logger.log(Level.WARNING, "", e);
			return null;
		} catch (IOException e) {
			logger.log(Level.WARNING, "", e);
			return null;
		}

		Track firstTrack = null;
		// Entries go in from the deck's selected index upward and keep their order: with index 4,
		// three entries land at 4, 5 and 6.
		int index = table.getPlaybackControls().getSelectedIndex();
		for (Track2 entry : (ArrayList<Track2>) list) {

			Track track = null;
			if (entry instanceof Track) {
				track = (Track) entry;
			} else {
				// Entries that are not already a Track are copied into a new Track.
				track = Track.fromEntry(entry);
			}

			table.insertItem(track, index);
			index++;
			if (firstTrack == null) {
				firstTrack = track;
			}
		}

		return firstTrack;
	}

	private Track dropTracks(Transferable transferable, BaseTrackTable dropTarget, DropTargetDropEvent event) {

		Track[] tracks = null;
		Track track = null;
		BaseTrackTable playlist = null;
		int deckId = -1;
		try {
			if (transferable.isDataFlavorSupported(PlaylistTransferable.playlistIdFlavor)) {
				deckId = (Integer) transferable.getTransferData(PlaylistTransferable.playlistIdFlavor);
			}
			if (transferable.isDataFlavorSupported(PlaylistTransferable.playlistFilesFlavor)) {
				tracks = (Track[]) transferable.getTransferData(PlaylistTransferable.playlistFilesFlavor);
			}
		} catch (UnsupportedFlavorException e) {
			logger.log(Level.WARNING, "", e);
			return null;
		} catch (IOException e) {
			logger.log(Level.WARNING, "", e);
			return null;
		}

		// The id carried by the transferable names the source deck: 1 is the first player's table
		// and 2 is the second's.
		if (deckId == 1) {
			playlist = DualSoundPlayerPanel.getInstance().firstPlayer.playlist.table;
		} else if (deckId == 2) {
			playlist = DualSoundPlayerPanel.getInstance().secondPlayer.playlist.table;
		}

		track = null;
		Track firstTrack = null;
		// Dragging between different tables moves each track: it is inserted into the target at
		// its deck's current selected index and removed from the source. Within the same table
		// nothing moves, and the first dragged track is returned for loading.
		if (!playlist.equals(dropTarget)) {

			event.getDropAction();
			for (Track entry : tracks) {

				if (entry instanceof Track) {
					track = (Track) entry;
				} else {
					track = Track.fromEntry(entry);
				}

				dropTarget.insertItem(track, dropTarget.getPlaybackControls().getSelectedIndex());
				playlist.removeTrack(entry, true, false);
				if (firstTrack == null) {
					firstTrack = track;
				}
			}

		} else {
			if (tracks[0] instanceof Track) {
				track = (Track) tracks[0];
			}
			firstTrack = track;
		}

		// For a move, the source table is redrawn so that it shows the removed rows.
		if (event.getDropAction() == DnDConstants.ACTION_MOVE) {
			playlist.refreshTable();
		}
		return firstTrack;
	}

	public final synchronized void dragEnter(DropTargetDragEvent event) {

		super.dragEnter(event);
	}
}
