/*
 * Folder chooser base that opens at the most recent folder stored in SystemPreferences. After an
 * approved selection it puts the chosen path at the front of the chooser's recent list and saves
 * that list back. chooseFile and chooseFiles show an open or save dialog depending on the dialog
 * type. refreshRecentList loads the stored list into the chooser.
 */
package solvato;

import com.jidesoft.swing.FolderChooser;
import com.solvato.preferences.SystemPreferences;

import java.io.File;
import java.util.List;

import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.KeyStroke;

/**
 * This is implement a folder chooser dialog, which remember the most
 * most-recently-used folders 
 */
public abstract class RecentFolderChooser extends FolderChooser {
	
	
	protected Localizer textLoader;

	public RecentFolderChooser() {
		SystemPreferences appState = SystemPreferences.getInstance();
		textLoader = Localizer.getInstance();
		initComponents();
	}

	/**
	 * This constructor does not set textLoader; only the no-argument one does.
	 */
	public RecentFolderChooser(File currentDirectory) {
		super(currentDirectory);
		selectFile(currentDirectory);
		initComponents();
	}
	
	/**
	 * Applies the user's locale to the FolderChooser defaults and hides the navigation field.
	 */
	public void initComponents() {
		FolderChooser.setDefaultLocale(SystemPreferences.getInstance()
				.getLocale());
		setNavigationFieldVisible(false);
		InputMap im = getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
		KeyStroke actionEvent = KeyStroke.getKeyStroke("F5");
		KeyStroke key = actionEvent;
		Action action = new RefreshAction(this);
		ActionMap map = getActionMap();
	}

	/**
	 * Trims to five entries before inserting, so the saved list holds at most six. Example: 8
	 * entries give excess 3, the last three are removed, and the new path makes six. Duplicates
	 * are not removed. A null recent list saves nothing.
	 */
	private void addToRecentList(File f) {
		List oldList = getRecentList();
		if (oldList != null) {
			// trim the list, if necessary
			int excess = oldList.size() - 5;
			if (excess > 0) {
				for (int i = 0; i < excess; i++) {
					oldList.remove(oldList.size() - 1);
				}
			}

			// add new item
			oldList.add(0, f.getAbsolutePath());
			SystemPreferences.getInstance().setLastOpenDirectories(oldList);
		}
	}

	/**
	 * For a plain file, its parent directory becomes both the current and the selected folder.
	 */
	private void selectFile(File file) {
		ensureFileIsVisible(file);

		if (!file.isDirectory()) {
			File dir = file.getParentFile();
			setCurrentDirectory(dir);
			setSelectedFolder(dir);

			ensureFileIsVisible(dir);
			return;
		} 
		
		setCurrentDirectory(file);
		setSelectedFolder(file);
	}

	public File[] chooseFiles(JFrame parent) {
		restoreLastDirectory();
		File[] files = null;
		int result = 128;
		if (getDialogType() == JFileChooser.OPEN_DIALOG) {
			result = showOpenDialog(parent);
		} else if (getDialogType() == JFileChooser.SAVE_DIALOG) {
			result = showSaveDialog(parent);
		}
		
		// Only APPROVE_OPTION yields a selection, so a custom dialog type with no dialog returns
		// null.
		if (result == JFileChooser.APPROVE_OPTION) {
			files = getSelectedFiles();
		}
		
		if (files != null && files.length > 0) {
			addToRecentList(files[0]);
		}
		
		return files;
	}
	

	public File chooseFile(JFrame parent) {
		setMultiSelectionEnabled(false);
		restoreLastDirectory();
		File file = null;
		int result = 128;
		if (getDialogType() == JFileChooser.OPEN_DIALOG) {
			result = showOpenDialog(parent);
		} else if (getDialogType() == JFileChooser.SAVE_DIALOG) {
			result = showSaveDialog(parent);
		}

		if (result == JFileChooser.APPROVE_OPTION) {
			file = getSelectedFile();
		}
		
		// Only an existing file is added to the recent list.
		if (file != null && file.exists()) {
			addToRecentList(file);
		}
		
		return file;
	}
	

	private void restoreLastDirectory() {
		List oldList = 	SystemPreferences.getInstance().getLastOpenDirectories();
		// Relies on getLastOpenDirectories returning a non-null list; an empty list leaves the
		// chooser where it is.
		if (oldList.size() > 0) {
			String s = (String) oldList.get(0);
			selectFile(new File(s));
		}
	}

	public final void refreshRecentList() {
		final RecentFolderChooser recentChooser = this;
		setRecentList(SystemPreferences.getInstance().getLastOpenDirectories());
	}


}
