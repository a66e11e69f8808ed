package solvato;

import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;

/**
 * Started by the gesture recognizer that FileTable registers for copy or move drags on itself.
 */
final class FileDragListener implements DragGestureListener {
    private FileTable table;
    FileDragListener(FileTable table)
    {
        this.table = table;

    }

    /**
     * Invoked when a drag gesture is detected.
     * Starts dragging the selected files of the table.
     */
    public final void dragGestureRecognized(DragGestureEvent event)
    {
        //disable the table.
        table.setEnabled(false);
        // A null cursor lets DragSource choose its default drag cursors. The drag carries every
        // selected file as a single transferable.
        event.startDrag(null, new FileArchiveTransferable(table.getSelectedFiles()));
    }
}
