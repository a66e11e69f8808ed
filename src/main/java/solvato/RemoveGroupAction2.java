package solvato;

/**
 * Removes the group of a folder that is gone.
 */
final class RemoveGroupAction2 extends SyncAction {
	final FolderNode group;

	RemoveGroupAction2(FolderNode group) {
		this.group = group;
	}
}
