package solvato;

import java.io.File;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import javax.swing.table.AbstractTableModel;

/**
 * The rows of the file explorer table: the drives, or the folders and audio files of the folder
 * selected in the tree ({@link FileExplorerPanel#selectedNode}).
 */
public final class FileTableModel extends AbstractTableModel {
	private static final long serialVersionUID = 1L;

	final FileSystemDisplayMode computerMode = FileSystemDisplayMode.COMPUTER;
	final FileSystemDisplayMode fileMode = FileSystemDisplayMode.FILES;
	FileSystemDisplayMode displayMode = null;

	private ArrayList<File> files = new ArrayList<File>();
	private AudioFileFilter filter = new AudioFileFilter(true, true);
	private DateFormat dateFormat = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT);

	/**
	 * Reads the rows again for the current display mode.
	 */
	public final void reload() {
		files.clear();
		if (displayMode == computerMode) {
			files.addAll(Arrays.asList(File.listRoots()));
		} else if (displayMode == fileMode && FileExplorerPanel.selectedNode != null) {
			File[] entries = FileExplorerPanel.selectedNode.getFile().listFiles(filter);
			if (entries != null) {
				Arrays.sort(entries);
				for (File f : entries) {
					if (!f.isHidden()) {
						files.add(f);
					}
				}
			}
		}
		fireTableDataChanged();
	}

	public final int getRowCount() {
		return files.size();
	}

	public final int getColumnCount() {
		return 3;
	}

	@Override
	public final String getColumnName(int column) {
		switch (column) {
		case 0:
			return Localizer.getInstance().getString("fileexplorer/table/jlabel[@id='name']");
		case 1:
			return Localizer.getInstance().getString("fileexplorer/table/jlabel[@id='size']");
		default:
			return Localizer.getInstance().getString("fileexplorer/table/jlabel[@id='modified']");
		}
	}

	public final Object getValueAt(int row, int column) {
		File file = files.get(row);
		switch (column) {
		case 0:
			if (displayMode == computerMode) {
				return new FileSystemEntry(file.getPath(), FileSystemEntry.driverLabel);
			}
			return new FileSystemEntry(file.getName(), file.isDirectory() ? FileSystemEntry.folderLabel
					: FileSystemEntry.fileLabel);
		case 1:
			return file.isDirectory() ? "" : (file.length() / 1024) + " KB";
		default:
			return displayMode == computerMode ? "" : dateFormat.format(new Date(file.lastModified()));
		}
	}

	/**
	 * Returns the track of the file of a row (its tags read), for dragging it to a playlist or group.
	 */
	public final Track2 getFileAt(int row) {
		Track2 track = new Track2(files.get(row));
		Id3Service.getInstance().loadTags(track);
		return track;
	}
}
