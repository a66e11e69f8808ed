package solvato;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.SwingUtilities;

import org.jdesktop.swingworker.SwingWorker;

/**
 * Compares a group and its subgroups with the hard disk and returns the {@link SyncAction}s that bring
 * the archive up to date: files that are gone are removed; for groups made from a folder (the group's
 * path), new files and subfolders are added and groups of vanished subfolders removed.
 * Fires "dirs" and "files" with the counts scanned so far.
 */
final class SynchronizeGroupTask extends SwingWorker {
	private Logger logger = Logger.getLogger(this.getClass().getName());
	private FolderNode group;
	private LibraryManager library;
	private AudioFileFilter filter = new AudioFileFilter(false, false);
	private HashMap<String, Boolean> devices = new HashMap<String, Boolean>();
	private int dirCount = 0;
	private int fileCount = 0;

	/** The answer of {@link UnavailableDeviceTask}: whether the files of a missing device are removed. */
	Boolean deviceAvailable;

	SynchronizeGroupTask(FolderNode group) {
		this.group = group;
		this.library = LibraryManager.getInstance();
	}

	/**
	 * Stops the synchronisation.
	 */
	final void cancel() {
		cancel(true);
	}

	protected final Object doInBackground() {
		ArrayList<SyncAction> actions = new ArrayList<SyncAction>();
		syncGroup(group, actions);
		return actions;
	}

	private void syncGroup(FolderNode g, ArrayList<SyncAction> actions) {
		if (isCancelled()) {
			return;
		}
		HashSet<String> known = new HashSet<String>();
		ArrayList files = library.getFilesInGroup(g, false);
		if (files != null) {
			for (Object o : files) {
				Track2 track = (Track2) o;
				known.add(track.getFile().getAbsolutePath());
				if (!track.isStream() && !track.getFile().exists() && isRemovable(track.getFile())) {
					actions.add(new RemoveFileAction(track));
				}
				firePropertyChange("files", null, Integer.valueOf(++fileCount));
			}
		}
		File dir = folderOf(g);
		HashSet<String> subfolders = new HashSet<String>();
		ArrayList subgroups = library.store.getChildGroups(g.getId());
		for (Object o : subgroups) {
			FolderNode sub = (FolderNode) o;
			File subDir = folderOf(sub);
			if (subDir != null) {
				subfolders.add(subDir.getAbsolutePath());
			}
			if (dir != null && subDir == null && sub.getIconName() != null
					&& !sub.getIconName().startsWith("ITUNES-PLAYLIST:") && isRemovable(new File(sub.getIconName()))) {
				actions.add(new RemoveGroupAction2(sub));
			} else {
				syncGroup(sub, actions);
			}
		}
		if (dir == null) {
			return;
		}
		firePropertyChange("dirs", null, Integer.valueOf(++dirCount));
		File[] entries = dir.listFiles();
		if (entries == null) {
			return;
		}
		for (File f : entries) {
			if (isCancelled()) {
				return;
			}
			if (f.isDirectory() && !f.isHidden()) {
				if (!subfolders.contains(f.getAbsolutePath())) {
					addFolder(g, f, actions);
				}
			} else if (filter.accept(f) && !known.contains(f.getAbsolutePath())) {
				actions.add(new AddFileAction(g, new Track2(f)));
				firePropertyChange("files", null, Integer.valueOf(++fileCount));
			}
		}
	}

	private void addFolder(FolderNode parent, File dir, ArrayList<SyncAction> actions) {
		FolderNode sub = new FolderNode(parent, dir.getName());
		sub.setIconName(dir.getAbsolutePath());
		actions.add(new AddGroupAction(sub));
		firePropertyChange("dirs", null, Integer.valueOf(++dirCount));
		File[] entries = dir.listFiles();
		if (entries == null) {
			return;
		}
		for (File f : entries) {
			if (f.isDirectory() && !f.isHidden()) {
				addFolder(sub, f, actions);
			} else if (filter.accept(f)) {
				actions.add(new AddFileAction(sub, new Track2(f)));
				firePropertyChange("files", null, Integer.valueOf(++fileCount));
			}
		}
	}

	/**
	 * Returns the folder a group was made from, or <code>null</code> if it has none (or it is gone).
	 */
	private static File folderOf(FolderNode g) {
		String path = g.getIconName();
		if (path == null || path.startsWith("ITUNES-PLAYLIST:")) {
			return null;
		}
		File dir = new File(path);
		return dir.isDirectory() ? dir : null;
	}

	/**
	 * Whether a missing file may be removed: yes if its folder is there, else the user is asked once per device.
	 */
	private boolean isRemovable(File file) {
		File parent = file.getAbsoluteFile().getParentFile();
		if (parent == null || parent.exists()) {
			return true;
		}
		// the topmost missing folder stands for the device (drive, volume) that is not there
		File device = parent;
		while (device.getParentFile() != null && !device.getParentFile().exists()) {
			device = device.getParentFile();
		}
		String name = device.getAbsolutePath();
		Boolean answer = devices.get(name);
		if (answer == null) {
			deviceAvailable = Boolean.FALSE;
			try {
				SwingUtilities.invokeAndWait(new UnavailableDeviceTask(this, name));
			} catch (InterruptedException e) {
				logger.log(Level.WARNING, "", e);
			} catch (InvocationTargetException e) {
				logger.log(Level.WARNING, "", e);
			}
			answer = deviceAvailable;
			devices.put(name, answer);
		}
		return answer.booleanValue();
	}
}
