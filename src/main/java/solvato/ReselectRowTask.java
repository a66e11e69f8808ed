package solvato;

/**
 * Selects a row of the file archive table again after the table was reloaded.
 */
final class ReselectRowTask implements Runnable {
	private FileArchiveTable table;
	private int row;

	ReselectRowTask(FileArchiveTable table, int row) {
		this.table = table;
		this.row = row;
	}

	public final void run() {
		int count = table.getRowCount();
		if (count == 0) {
			return;
		}
		table.selectRow(row < count ? row : count - 1);
	}
}
