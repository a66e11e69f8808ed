/*
 * Reselects a remembered row in the archive's table. ShowGroupsListener hands it to the archive's
 * refresh call.
 */
package solvato;

final class SelectRowTask implements Runnable 
{
	ShowGroupsListener listener;

	private int row;

	SelectRowTask(ShowGroupsListener showGroupsListener,int row) {
		listener = showGroupsListener;
		this.row = row;
	}

	public final void run() {
		listener.panel.archive.table.selectRow(row);
	}

}
