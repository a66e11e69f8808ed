/*
 * Carries dragged playlist tracks together with the id of the playlist they came from;
 * DropTargetHandler reads the id to find the source deck's table and moves the tracks out of it.
 */
package solvato;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;

/**
 * Transfers playlist entries together with the id of their playlist.
 */
public final class PlaylistTransferable implements Transferable {

	public static final DataFlavor playlistFilesFlavor = new DataFlavor(Track[].class, "PlayListFiles");
	public static final DataFlavor playlistIdFlavor = new DataFlavor(Integer.class, "PlayListID");

	private Track2[] tracks = null;
	/**
	 * Stays -1 until the constructor sets it; DropTargetHandler maps only the ids 1 and 2 to a
	 * deck.
	 */
	private int playlistId = -1;

	private static DataFlavor[] flavors = { playlistFilesFlavor, playlistIdFlavor };

	public PlaylistTransferable(int playlistID, Track2[] tracks) {

		this.playlistId = playlistID;
		this.tracks = tracks;
	}

	public final DataFlavor[] getTransferDataFlavors() {
		return flavors;
	}

	public final boolean isDataFlavorSupported(DataFlavor flavor) {

		return flavor.equals(playlistFilesFlavor) || flavor.equals(playlistIdFlavor);
	}

	public final Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException {

		if (flavor.equals(playlistFilesFlavor)) {

			return tracks;

		} else if (flavor.equals(playlistIdFlavor)) {

			// The int id is autoboxed to an Integer, which matches the class of the id flavor.
			return playlistId;
		}

		throw new UnsupportedFlavorException(flavor);
	}
}
