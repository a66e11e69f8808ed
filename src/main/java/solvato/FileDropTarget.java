package solvato;

/**
 * Drop target of the scroll pane around the file archive table: behaves as the table's.
 */
final class FileDropTarget extends TableDropTarget {

	FileDropTarget(FileArchiveTable table, LibraryPanel controller) {
		super(table, controller);
	}
}
