/*
 * Carries a list of file archive entries through drag and drop under one custom flavor, which
 * DropTargetHandler checks before any other flavor.
 */
package solvato;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.util.ArrayList;

/**
 * Transfers file archive entries via drag and drop.
 */
public final class FileArchiveTransferable implements Transferable {

	public static final DataFlavor fileArchiveFlavor = new DataFlavor(Track2[].class, "FileArchiveFile");

	@SuppressWarnings("rawtypes")
	private ArrayList items = null;

	private static DataFlavor[] flavors = { fileArchiveFlavor };

	@SuppressWarnings("rawtypes")
	public FileArchiveTransferable(ArrayList items) {
		this.items = items;
	}

	public final DataFlavor[] getTransferDataFlavors() {
		return flavors;
	}

	public final boolean isDataFlavorSupported(DataFlavor flavor) {

		return flavor.equals(fileArchiveFlavor);
	}

	public final Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException {

		if (flavor.equals(fileArchiveFlavor)) {
			// The list passed to the constructor is handed out as is; asking for any other flavor
			// throws.
			return items;
		} else {
			throw new UnsupportedFlavorException(flavor);
		}
	}
}
