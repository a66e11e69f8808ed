package solvato;

import java.util.ArrayList;

/**
 * Shows the folder of the first file of the selected group in the system's file browser.
 */
final class OpenItemFolderAction implements Runnable {
	private LibraryPanel controller;

	OpenItemFolderAction(LibraryPanel controller) {
		this.controller = controller;
	}

	public final void run() {
		FolderNode group = controller.tree.getSelectedGroup();
		if (group == null) {
			return;
		}
		ArrayList files = controller.groupManager.getFilesInGroup(group, false);
		if (files != null && !files.isEmpty()) {
			DesktopUtil.openFile(((Track2) files.get(0)).getFile());
		}
	}
}
