package solvato;

import java.io.File;

/**
 * Lets the user choose folders and adds them to the selected group of the file archive.
 */
final class AddFilesRunnable implements Runnable {
	private LibraryPanel controller;

	AddFilesRunnable(LibraryPanel controller) {
		this.controller = controller;
	}

	public final void run() {
		if (GroupingFileChooser.instance == null) {
			GroupingFileChooser.instance = new GroupingFileChooser();
		}
		GroupingFileChooser chooser = GroupingFileChooser.instance;
		chooser.refreshRecentList();
		chooser.setMultiSelectionEnabled(true);
		File[] selectedFiles = chooser.chooseFiles(MainWindow.getInstance());
		if (selectedFiles == null) {
			return;
		}
		for (File file : selectedFiles) {
			if (chooser.groupsBox.isSelected()) {
				controller.importFolder(file, chooser.recursiveBox.isSelected());
			} else {
				controller.importFile(file, chooser.recursiveBox.isSelected());
			}
		}
	}
}
