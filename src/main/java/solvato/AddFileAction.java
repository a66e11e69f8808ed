package solvato;

/**
 * Adds a new file of a folder to its group.
 */
final class AddFileAction extends SyncAction {
	final FolderNode group;
	final Track2 file;

	AddFileAction(FolderNode group, Track2 file) {
		this.group = group;
		this.file = file;
	}
}
