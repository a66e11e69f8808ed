/*
 * Popup menu for the library panel's tool switch, built once from a localized menu definition and
 * dispatching on each item's component name. At construction, items whose features AudioPlayer
 * reports as unavailable are disabled, and some labels get the required edition appended. Actions
 * work on the LibraryPanel from the first getInstance call, on its group manager's store and tree,
 * and on both playlists of the dual sound player. The clear and reset-hits actions ask for
 * confirmation first. Analysis, BPM and tag reading run as background workers, and export runs
 * under a progress dialog.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ArrayList;
import java.util.logging.Logger;

import javax.swing.JMenuItem;
import javax.swing.tree.TreePath;

/**
 * Singleton
 *
 */
public final class ToolSwitchPopupMenu extends PreferencePopupMenu
		implements ActionListener {

	/**
	 * The library panel from the first getInstance call; later calls reuse the instance and do not
	 * use their argument.
	 */
	private LibraryPanel mainWindow;
	public static ToolSwitchPopupMenu instance = null;

	public static ToolSwitchPopupMenu getInstance(LibraryPanel mainWindow) {
		if (instance == null) {
			instance = new ToolSwitchPopupMenu(mainWindow);
		}
		return instance;
	}

	private ToolSwitchPopupMenu(LibraryPanel mainWindow) {
		super();
		Logger.getLogger(getClass().getName());

		this.mainWindow = mainWindow;
		PanelFactory.getInstance().loadMenu("toolswitchpanel,popupmenu", this, this);

		// Feature 3 gates only normalize_fa: when it is missing, the item is disabled and its
		// label gets the required edition appended.
		if (AudioPlayer.isFeatureAvailable(3) == false) {
			setItemEnabled("normalize_fa", false);

			JMenuItem m = PanelFactory.getInstance().findMenuItem(this,
							"normalize_fa");
			if (m != null) {
				m.setText(m.getText()
						+ " ("
						+ "SoundDeck Professional"
						+ ")");
			}
		}
		// Feature 10 gates four items. Only the import and export labels get the minimum-edition
		// suffix; calc_bpm and analyze are disabled without a note.
		if (AudioPlayer.isFeatureAvailable(10) == false) {

			setItemEnabled("calc_bpm", false);
			setItemEnabled("analyze", false);
			setItemEnabled("import_um_fa", false);
			setItemEnabled("export_um_fa", false);

			JMenuItem m = PanelFactory.getInstance().findMenuItem(this, "import_um_fa");
			if (m != null) {
				m.setText(m.getText()
						+ " (>= "
						+ "SoundDeck Basic"
						+ ")");
			}
			m = PanelFactory.getInstance().findMenuItem(this, "export_um_fa");
			if (m != null) {
				m.setText(m.getText()
						+ " (>= "
						+ "SoundDeck Basic"
						+ ")");
			}
		}

		addPopupMenuListener(new ToolSwitchPopupMenuListener(this));
	}

	public void actionPerformed(ActionEvent e) {
		// The source component's name matches the item ids in the menu definition.
		String action = ((Component) e.getSource()).getName();
		this.setVisible(false);

		if (action.equals("import_um_fa")) {
			new FileArchiveImportPanel();
		} else if (action.equals("import_itunes")) {
			mainWindow.importITunes();
		} else if (action.equals("import_bpm_fa")) {
			new ImporterPanel(DjSoftware.BPMSTUDIO);
		} else if (action.equals("export_um_fa")) {
			// The export chooser is shared through its static instance, so it starts in the last
			// save directory only when it is first created.
			File lastSaveDirectory = SystemPreferences.getInstance().getLastSaveDirectory();
			if (ExportArchiveFileChooser.instance == null) {
				ExportArchiveFileChooser.instance = new ExportArchiveFileChooser(lastSaveDirectory);
			}
			ExportArchiveFileChooser chooser = ExportArchiveFileChooser.instance;
			chooser.setFileSelectionMode(0);
			File file = chooser.chooseFile();
			if (file != null) {
				FileArchiveExporter exporter = new FileArchiveExporter(file);
				String title = mainWindow.messages.getString("filearchive/dialogs/dialog[@id='export_filearchive']/title");
				String message = mainWindow.messages.getString("filearchive/dialogs/dialog[@id='export_filearchive']/message");
				ProgressDialog5 dialog = new ProgressDialog5(exporter,
								MainWindow.getInstance(), title, message);
				// The progress dialog runs the exporter with an empty array of extra runnables.
				dialog.showAndRun(new Runnable[0]);
			}
		} else if (action.equals("export_itunes")) {

		} else if (action.equals("clear")) {
			Localizer localizer = PanelFactory.getInstance();
			String title = localizer.getString("general/dialogs/fa_reset_confirmation/title");
			String message = localizer.getString("general/dialogs/fa_reset_confirmation/message");
			if (MessageDialogs.showConfirmDialog(MainWindow.getInstance(),
							message, title, 0) == 0) {
				// Both playlists are saved to the database and shuffled before every store table
				// is cleared. The tree then gets a new model built from the emptied groups, and
				// its selection is cleared.
				DualSoundPlayerPanel players = MainWindow.getInstance().getDualSoundPlayer();
				PlaylistModel firstModel = players.firstPlayer.playlist.model;
				PlaylistModel secondModel = players.secondPlayer.playlist.model;
				firstModel.saveToDatabase();
				secondModel.saveToDatabase();
				firstModel.shuffle();
				secondModel.shuffle();
				mainWindow.groupManager.store.clearAllTables();
				mainWindow.tree.setModel(new LibraryTreeModel(
								mainWindow.groupManager.buildTreeModel()));
				mainWindow.tree.clearSelection();
			}
		} else if (action.equals("search")) {
			SearchDialog.getInstance().setVisible(true);
		} else if (action.equals("check_consistency")) {
			// The store is checked first, then the library view is refreshed, then each playlist
			// table checks itself.
			mainWindow.groupManager.store.checkConsistency();
			mainWindow.refresh(false, false, new Runnable[0]);
			((PlaylistTable) DualSoundPlayerPanel.getInstance().firstPlayer.playlist.table)
							.checkConsistency();
			((PlaylistTable) DualSoundPlayerPanel.getInstance().secondPlayer.playlist.table)
							.checkConsistency();
		} else if ("reset_hits".equals(action)) {
			Localizer localizer = PanelFactory.getInstance();
			String title = localizer.getString("general/dialogs/fa_reset_hits_confirmation/title");
			String message = localizer.getString("general/dialogs/fa_reset_hits_confirmation/message");
			if (MessageDialogs.showConfirmDialog(MainWindow.getInstance(),
							message, title, 0) == 0) {
				// The selection is captured before the reset. Only the first selected path is
				// restored, and nothing is restored if there was no selection.
				TreePath[] selectionPaths = mainWindow.tree.getSelectionPaths();
				DualSoundPlayerPanel.getInstance().firstPlayer.playlist.resetItems();
				DualSoundPlayerPanel.getInstance().secondPlayer.playlist.resetItems();
				mainWindow.groupManager.store.resetHits();
				mainWindow.tree.treeDidChange();
				// restore the selection that was active before the refresh
				if (selectionPaths != null && selectionPaths.length > 0) {
					mainWindow.tree.setSelectionPath(selectionPaths[0]);
				}
				mainWindow.refresh(false, false, new Runnable[0]);
				mainWindow.updateUI();
			}
		} else if ("analyze".equals(action)) {
			// analyze calls getAllFiles with (false, true), while BPM and tag reading pass (false,
			// false). A null list starts no worker.
			ArrayList list = mainWindow.groupManager.getAllFiles(false, true);
			if (list != null) {
				new ReplayGainWorker(list).execute();
			}
		} else if ("calc_bpm".equals(action)) {
			ArrayList list = mainWindow.groupManager.getAllFiles(false, false);
			if (list != null) {
				new ListSaveWorker(list).execute();
			}
		} else if ("read_id3tags".equals(action)) {
			ArrayList list = mainWindow.groupManager.getAllFiles(false, false);
			if (list != null) {
				ID3TagWorker reader = new ID3TagWorker(list);
				// Only tag reading attaches a listener, which reloads the library panel when the
				// worker reports it is done.
				reader.addPropertyChangeListener(new TaskDoneReloadListener(mainWindow));
				reader.execute();
			}
		} else if ("undock".equals(action)) {
			// Undocking goes through the main window's main panel, not through the library panel
			// reference.
			MainWindow.getInstance().getMainPanel().setFileArchiveDocked(false);
		} else if ("sync_fa".equals(action)) {
			// Synchronization starts from the store's root group.
			mainWindow.synchronizeGroup(mainWindow.groupManager.store.getRootGroup());
		}
	}

	private void setItemEnabled(String string, boolean enabled) {
		PanelFactory.getInstance().setMenuItemEnabled(this, string, false);
	}
}
