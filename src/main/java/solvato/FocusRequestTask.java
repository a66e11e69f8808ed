/*
 * Moves keyboard focus to the library panel's table when run.
 */
package solvato;

final class FocusRequestTask implements Runnable {

	FocusRequestTask(ToolSwitchPanel toolSwitchPanel) {
		super();
	}
	
	public final void run() {
		LibraryPanel libraryPanel = LibraryPanel.getInstance();
		libraryPanel.table.requestFocus();
	}
}
