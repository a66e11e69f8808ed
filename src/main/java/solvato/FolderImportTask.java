package solvato;

import java.io.File;
import java.util.logging.Logger;

import org.jdesktop.swingworker.SwingWorker;

/**
 * Adds a folder to the file archive as a new group (named as the folder, its path kept for the
 * synchronisation) with the folder's audio files; subfolders become subgroups if recursive.
 * Returns the new group.
 */
final class FolderImportTask extends SwingWorker {
	private Logger logger = Logger.getLogger(this.getClass().getName());
	private LibraryPanel panel;
	private FolderNode parent;
	private File folder;
	private boolean recursive;
	private AudioFileFilter filter = new AudioFileFilter(false, false);

	FolderImportTask(LibraryPanel panel, FolderNode parent, File folder, boolean recursive) {
		this.panel = panel;
		this.parent = parent;
		this.folder = folder;
		this.recursive = recursive;
	}

	protected final Object doInBackground() {
		logger.info("Adding folder " + folder + " to group " + parent.getName2());
		return importFolder(parent, FileAccess.resolveLink(folder));
	}

	private FolderNode importFolder(FolderNode parentGroup, File dir) {
		FolderNode group = new FolderNode(parentGroup, dir.getName());
		group.setIconName(dir.getAbsolutePath());
		panel.addGroup(parentGroup, group);
		File[] entries = dir.listFiles();
		if (entries == null) {
			return group;
		}
		LibraryManager library = LibraryManager.getInstance();
		for (int i = 0; i < entries.length && !isCancelled(); i++) {
			File f = entries[i];
			if (f.isDirectory()) {
				if (recursive && !f.isHidden()) {
					importFolder(group, f);
				}
			} else if (filter.accept(f)) {
				firePropertyChange("note", null, f.getName());
				library.addFileChecked(group, new Track2(f));
			}
			if (parentGroup == parent) {
				setProgress((i + 1) * 100 / entries.length);
			}
		}
		return group;
	}
}
