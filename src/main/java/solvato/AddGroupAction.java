package solvato;

/**
 * Adds a group for a new folder (the group's parent is set).
 */
final class AddGroupAction extends SyncAction {
	final FolderNode group;

	AddGroupAction(FolderNode group) {
		this.group = group;
	}
}
