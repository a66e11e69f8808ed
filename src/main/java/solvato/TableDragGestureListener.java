package solvato;

import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.util.ArrayList;

/**
 * Starts dragging the selected files of the file archive table.
 */
final class TableDragGestureListener implements DragGestureListener {
	private FileArchiveTable table;

	TableDragGestureListener(FileArchiveTable table) {
		this.table = table;
	}

	public final void dragGestureRecognized(DragGestureEvent e) {
		if (table.isEditing()) {
			return;
		}
		ArrayList tracks = table.getSelectedTrackList();
		if (tracks == null || tracks.isEmpty()) {
			return;
		}
		e.startDrag(null, new FileArchiveTransferable(tracks));
	}
}
