package solvato;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.io.File;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Drop target of the file archive table: files and folders dropped from the desktop are
 * added to the selected group.
 */
class TableDropTarget extends DropTarget {
	private Logger log = Logger.getLogger(this.getClass().getName());
	FileArchiveTable table;
	LibraryPanel controller;

	TableDropTarget(FileArchiveTable table, LibraryPanel controller) {
		super();
		this.table = table;
		this.controller = controller;
		setDefaultActions(DnDConstants.ACTION_COPY);
	}

	@Override
	public final synchronized void dragOver(DropTargetDragEvent event) {
		if (event.isDataFlavorSupported(DataFlavor.javaFileListFlavor)
				&& !LibraryPanel.isHistoryGroup(controller.tree.getSelectedGroup())) {
			event.acceptDrag(DnDConstants.ACTION_COPY);
		} else {
			event.rejectDrag();
		}
	}

	@Override
	public final synchronized void drop(DropTargetDropEvent event) {
		Transferable transferable = event.getTransferable();
		if (transferable == null || !transferable.isDataFlavorSupported(DataFlavor.javaFileListFlavor)) {
			event.rejectDrop();
			return;
		}
		event.acceptDrop(DnDConstants.ACTION_COPY);
		try {
			List files = (List) transferable.getTransferData(DataFlavor.javaFileListFlavor);
			for (Object file : files) {
				controller.importFile((File) file, true);
			}
			event.dropComplete(true);
		} catch (Exception e) {
			log.log(Level.WARNING, "", e);
			event.dropComplete(false);
		}
	}
}
