package solvato;

/**
 * Shows the folder of the file selected in the file archive table in the system's file browser.
 */
final class OpenSelectedFolderAction implements Runnable {
	private LibraryPanel controller;

	OpenSelectedFolderAction(LibraryPanel controller) {
		this.controller = controller;
	}

	public final void run() {
		Track2 track = controller.table.getFirstSelectedTrack();
		if (track != null) {
			DesktopUtil.openFile(track.getFile());
		}
	}
}
