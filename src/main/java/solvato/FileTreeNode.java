package solvato;

import java.io.File;
import java.util.Arrays;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * A folder (or drive) of the file explorer tree; its subfolders are read when it is expanded.
 */
public final class FileTreeNode extends DefaultMutableTreeNode {
	private static final long serialVersionUID = 1L;
	private boolean loaded = false;

	public FileTreeNode(File file) {
		super(file, true);
	}

	public final File getFile() {
		return (File) getUserObject();
	}

	public final boolean isLoaded() {
		return loaded;
	}

	/**
	 * Adds the visible subfolders, sorted by name, as children.
	 */
	public final void loadChildren() {
		loaded = true;
		removeAllChildren();
		File[] files = getFile().listFiles();
		if (files == null) {
			return;
		}
		Arrays.sort(files);
		for (File f : files) {
			if (f.isDirectory() && !f.isHidden()) {
				add(new FileTreeNode(f));
			}
		}
	}

	@Override
	public final boolean isLeaf() {
		return loaded && getChildCount() == 0;
	}

	@Override
	public final String toString() {
		File file = getFile();
		String name = file.getName();
		return name.length() > 0 ? name : file.getPath();
	}
}
