package solvato;

/**
 * Removes a file that is gone from its group.
 */
final class RemoveFileAction extends SyncAction {
	final Track2 file;

	RemoveFileAction(Track2 file) {
		this.file = file;
	}
}
