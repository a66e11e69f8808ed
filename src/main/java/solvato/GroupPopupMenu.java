/*
 * Context menu for the library tree's groups. It builds its items from localized menu definitions,
 * sends every item click through one dispatcher that switches on the item's name, and lets callers
 * set which items are enabled for the kind of node selected. A single shared instance is kept, and
 * the first LibraryPanel passed in sets its tree and controller for good. Most actions read the
 * tree's selected group and hand the work to the LibraryPanel, a shared file chooser, or a
 * background worker shown in a ProgressDialog5. Items tied to features 3 and 10 stay disabled when
 * AudioPlayer reports those features unavailable, whatever state is applied.
 */
package solvato;

import com.l2fprod.util.OS;
import com.solvato.preferences.SystemPreferences;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ArrayList;
import java.util.logging.Logger;

import javax.swing.JColorChooser;
import javax.swing.JMenuItem;
import javax.swing.tree.MutableTreeNode;

public final class GroupPopupMenu extends PreferencePopupMenu implements ActionListener
{
	/**
	 * Shared instance, created lazily by getInstance.
	 */
	public static GroupPopupMenu instance;
	/**
	 * Taken from the panel passed to the constructor; its getSelectedGroup drives most actions.
	 */
	FileArchiveTree tree;
	LibraryPanel groupController;
	/**
	 * Item names used both as component names for dispatch in actionPerformed and for lookups
	 * through Localizer.
	 */
	private static String editId3TagsKey = "edit_id3tags";
	private static String playHistoryKey = "play_history";
	private static String playHistoryClearKey = "play_history_clear";
	private static String playHistorySaveAsPlaylistKey = "play_history_save_as_playlist";
	private static String playHistorySaveAsCsvKey = "play_history_save_as_csv";
	private static String groupKey = "group";
	private String normalizeGroupKey = "normalize_group";
	Logger log = Logger.getLogger(this.getClass().getName());
	
	/**
	 * Returns the one shared menu and builds it on the first call; later calls ignore their
	 * argument, so the menu stays bound to the first panel.
	 */
	public static GroupPopupMenu getInstance(LibraryPanel paramLibraryTab)
	{
		if (instance == null)
			instance = new GroupPopupMenu(paramLibraryTab);
		return instance;
	}
	
	private GroupPopupMenu(LibraryPanel paramLibraryTab)
	{
		// Chained assignment: stores the panel as groupController, then takes that panel's tree as
		// this.tree.
		this.tree
			= (this.groupController
			= paramLibraryTab)
			.tree;
		// Builds the items under the given localizer path into this menu, passing this menu as the
		// listener argument too; the findMenuItem lookups below depend on this having run.
		Localizer.getInstance().loadMenu("filearchive,tree,popupmenu", this, this);
	    JMenuItem localJMenuItem;
		// Without feature 3, an edition label is appended to the text of the normalize and BPM
		// items; a null from findMenuItem just skips that item.
		if (!AudioPlayer.isFeatureAvailable(3))
		{
			if ((localJMenuItem=Localizer.getInstance().findMenuItem(this, this.normalizeGroupKey)) != null)
				localJMenuItem.setText(localJMenuItem.getText() + " (" + "SolvaTo Professional" + ")");
			if ((localJMenuItem=Localizer.getInstance().findMenuItem(this, "calc_bpm_group")) != null)
				localJMenuItem.setText(localJMenuItem.getText() + " (" + "SolvaTo Professional" + ")");
		}
		// The same labelling is applied for feature 10 to the font color item and the three
		// play-history actions.
		if (!AudioPlayer.isFeatureAvailable(10))
		{
			if ((localJMenuItem=Localizer.getInstance().findMenuItem(this, "set_fgcolor")) != null)
				localJMenuItem.setText(localJMenuItem.getText() + " (>=" + "SolvaTo Basic" + ")");
			if ((localJMenuItem=Localizer.getInstance().findMenuItem(this, playHistoryClearKey)) != null)
				localJMenuItem.setText(localJMenuItem.getText() + " (>= " + "SolvaTo Basic" + ")");
			if ((localJMenuItem=Localizer.getInstance().findMenuItem(this, playHistorySaveAsCsvKey)) != null)
				localJMenuItem.setText(localJMenuItem.getText() + " (>= " + "SolvaTo Basic" + ")");
			if ((localJMenuItem=Localizer.getInstance().findMenuItem(this, playHistorySaveAsPlaylistKey)) != null)
				localJMenuItem.setText(localJMenuItem.getText() + " (>= " + "SolvaTo Basic" + ")");
		}
		// On a Mac where SystemInfo2.isX86Family() returns 0, the CD import item is hidden from
		// the start; several state methods repeat this check before touching the item.
		if (OS.isMacintosh() && SystemInfo2.isX86Family() == 0)
			Localizer.getInstance().findMenuItem(this, "add_cd").setVisible(false);
	}

	/**
	 * Enables the font-color item with flag only when feature 10 is available; otherwise it is
	 * disabled whatever flag says.
	 */
	private void setColorItemEnabled(boolean flag)
	{
		if (!AudioPlayer.isFeatureAvailable(10))
			this.setItemEnabled("set_fgcolor", false);
		else
			this.setItemEnabled("set_fgcolor", flag);
	}

	/**
	 * All enable changes go through Localizer, which finds the item in this menu by its name.
	 */
	private void setItemEnabled(String paramString, boolean paramBoolean)
	{
		Localizer.getInstance().setMenuItemEnabled(this, paramString, paramBoolean);
	}

	/**
	 * Dispatches on the name of the clicked component, so each item's component name must match
	 * one of the strings tested here; a name that matches none only hides the menu.
	 */
	@Override
	public final void actionPerformed(ActionEvent event)
	{
		Component source = (Component) event.getSource();
		String name = source.getName();
		// The add_files test is a separate if; the else-if chain below still runs afterwards but
		// matches none of its names.
		if (name.equals("add_files"))
			this.groupController.importFiles();
		if (name.equals("add_dir"))
		{
			LibraryPanel panel = this.groupController;
			File[] selectedFiles = null;
			GroupingFileChooser localJFileChooser;
			// The file chooser is shared and created on first use; each time, its recent list is
			// refreshed and multi-selection is turned on.
			if (GroupingFileChooser.instance == null)
				GroupingFileChooser.instance = new GroupingFileChooser();
			GroupingFileChooser.instance.refreshRecentList();
			(localJFileChooser = GroupingFileChooser.instance).setMultiSelectionEnabled(true);
			// chooseFiles returns null on cancel, which skips the import entirely.
			if ((selectedFiles = localJFileChooser.chooseFiles(MainWindow.getInstance())) != null)
			{
				for (File file : selectedFiles)
				{
					// When the groups box is ticked, each chosen file is imported as a folder
					// group; otherwise it is imported as a file. Both paths pass the state of the
					// recursive box.
					if (localJFileChooser.groupsBox.isSelected())
						panel.importFolder(file, localJFileChooser.recursiveBox.isSelected());
					else panel.importFile(file, localJFileChooser.recursiveBox.isSelected());
				}
			}
		}
		else if (name.equals("add_cd"))
			LibraryPanel.showCdOpenDialog();
		else if (name.equals("add_itunes_playlists"))
			this.groupController.importITunes();
		else if (name.equals("new_group"))
		{
			LibraryPanel panel = this.groupController;
			FolderNode localFolderNode = null;
			String str2 = Localizer.getInstance().getString("filearchive,dialogs,fa_new_group,title");
			String str3 = Localizer.getInstance().getString("filearchive,dialogs,fa_new_group,message");
			// A non-null reply becomes the name of a new FolderNode, which addGroupNode places
			// under the currently selected group.
			String str4 = (String) MessageDialogs.showInputDialog(MainWindow.getInstance(), str3, str2, -1, null, null, "");
			if (str4 != null)
				localFolderNode = new FolderNode(str4);
			panel.addGroupNode(panel.tree.getSelectedGroup(), localFolderNode, true);
		}
		else if (name.equals("rename"))
		{
			LibraryPanel panel;
			FolderNode group = (panel = this.groupController).tree.getSelectedGroup();
			String str1 = Localizer.getInstance().getString("filearchive,dialogs,fa_rename_group,title");
			String str2 = Localizer.getInstance().getString("filearchive,dialogs,fa_rename_group,message");
			// The dialog is prefilled with getName2(), and the name changes only on a non-null
			// reply.
			String value = (String) MessageDialogs.showInputDialog(MainWindow.getInstance(), str2, str1, -1, null, null, group.getName2());
			if (value != null)
				((TreeItem) group).setName(value);
			// The group is set back on the selected tree node, and nodeChanged tells the model so
			// the tree redraws the label.
			MutableTreeNode localDefaultMutableTreeNode = (MutableTreeNode) panel.tree.getLastSelectedPathComponent();
			localDefaultMutableTreeNode.setUserObject(group);
			((LibraryTreeModel) panel.tree.getModel()).nodeChanged(localDefaultMutableTreeNode);
		}
		else if (name.equals("sync_group"))
		{
			LibraryPanel panel;
			FolderNode group;
			// Synchronizes only when a group is selected.
			if ((group = (panel = this.groupController).tree.getSelectedGroup()) != null)
				panel.synchronizeGroup(group);
		}
		else if (name.equals("remove"))
			this.groupController.removeGroup();
		else if (name.equals("clear_search"))
			this.groupController.clearSearchGroup();
		else if (name.equals("spread_randomly"))
		{
			// Both spread actions hand this menu to a worker and run it behind a ProgressDialog5
			// with a localized title and message; they differ only in the worker class.
			ShuffleTrackLoader wrk = new ShuffleTrackLoader(this);
			String str1 = Localizer.getInstance().getString("general/dialogs/jdialog[@id='spreadOnPlaylistsRandomly']/title");
			String str2 = Localizer.getInstance().getString("general/dialogs/jdialog[@id='spreadOnPlaylistsRandomly']/message");
			ProgressDialog5 dialog = new ProgressDialog5(wrk, str1, str2);
			dialog.showAndRun();
		}
		else if (name.equals("spread_equally"))
		{
			SortedTrackLoader wrk = new SortedTrackLoader(this);
			String str1 = Localizer.getInstance().getString("general/dialogs/jdialog[@id='spreadOnPlaylistsEqually']/title");
			String str2 = Localizer.getInstance().getString("general/dialogs/jdialog[@id='spreadOnPlaylistsEqually']/message");
			ProgressDialog5 dialog = new ProgressDialog5(wrk, str1, str2);
			dialog.showAndRun();
		}
		else if (name.equals(this.normalizeGroupKey))
		{
			LibraryPanel petugas = this.groupController;
			boolean flag = true;
			LibraryPanel groepie = petugas, groepie2 = petugas;
			FolderNode groep;
			// Without a selected group nothing happens; otherwise a PlaylistLoadWorker loads that
			// group with its flag set to true, and WorkerDoneListener2 reacts to the worker's
			// property changes.
			if ((groep = petugas.tree.getSelectedGroup()) != null)
			{
				String str1 = groepie.messages.getString("general/dialogs/dialog[@id='analyzing_files']/title");
				String str2 = groepie.messages.getString("general/dialogs/dialog[@id='analyzing_files']/message");
				PlaylistLoadWorker worker = new PlaylistLoadWorker(groepie, groep, true);
				worker.addPropertyChangeListener(new WorkerDoneListener2(groepie, worker));
				ProgressDialog5 dialog = new ProgressDialog5(worker, MainWindow.getInstance(), str1, str2);
				dialog.showAndRun();
			}
		}
		else if (name.equals("read_id3tags"))
		{
			LibraryPanel petugas = this.groupController;
			boolean flag = true;
			LibraryPanel groepie = petugas, groepie2 = petugas;
			FolderNode groep;
			// Same load as normalize, but WorkerStateListener is attached instead, so the
			// follow-up work differs only through that listener.
			if ((groep = petugas.tree.getSelectedGroup()) != null)
			{
				String s1 = groepie.messages.getString("general/dialogs/dialog[@id='reload_id3tags_dialog']/title");
				String s2 = groepie.messages.getString("general/dialogs/dialog[@id='reload_id3tags_dialog']/message");
				PlaylistLoadWorker worker = new PlaylistLoadWorker(groepie, groep, true);
				worker.addPropertyChangeListener(new WorkerStateListener(groepie, worker));
				ProgressDialog5 dialog = new ProgressDialog5(worker, MainWindow.getInstance(), s1, s2);
				dialog.showAndRun();
			}
		}
		else if (name.equals(GroupPopupMenu.editId3TagsKey))
		{
			LibraryPanel libpanel = this.groupController;
			boolean flag = true;
			// Unlike the group actions around it, this action does not check for a selected group
			// before starting its worker.
			ResultsDisplayWorker worker = new ResultsDisplayWorker(libpanel, flag);
			String str1 = Localizer.getInstance().getString("general/dialogs/jdialog[@id='editID3Tags']/title");
			String str2 = Localizer.getInstance().getString("general/dialogs/jdialog[@id='editID3Tags']/message");
			ProgressDialog5 dialog = new ProgressDialog5(worker, str1, str2);
			dialog.showAndRun();
		}
		else if (name.equals("calc_bpm_group"))
		{
			LibraryPanel tab = this.groupController;
			boolean flag = true;
			LibraryPanel groepie = tab;
			LibraryPanel groepie2 = tab;
			FolderNode map;
			// A third variant of the same load, here followed by WorkerDoneListener.
			if ((map = tab.tree.getSelectedGroup()) != null)
			{
				String str1 = groepie.messages.getString("general/dialogs/dialog[@id='bpm_calculator_dialog']/title");
				String str2 = groepie.messages.getString("general/dialogs/dialog[@id='bpm_calculator_dialog']/message");
				PlaylistLoadWorker worker = new PlaylistLoadWorker(groepie, map, true);
				worker.addPropertyChangeListener(new WorkerDoneListener(groepie, worker));
				ProgressDialog5 dialog = new ProgressDialog5(worker, MainWindow.getInstance(), str1, str2);
				dialog.showAndRun();
			}
		}
		else if (name.equals("export_itunes"))
			;
		else if (name.equals("set_fgcolor"))
		{
			LibraryPanel panel = this.groupController;
			LibraryPanel localLibraryTab2 = panel;
			LibraryPanel groepie2 = panel;
			FolderNode group;
			if ((group = panel.tree.getSelectedGroup()) != null)
			{
				// The chooser opens on the group's current color and returns null on cancel, in
				// which case nothing changes.
				Color color = JColorChooser.showDialog(localLibraryTab2, localLibraryTab2.messages.getString("filearchive/dialogs/dialog[@id='set_group_fgcolor']/title"), group.getColor());
				if (color != null)
				{
					group.setColor(color);
					MutableTreeNode localDefaultMutableTreeNode = (MutableTreeNode) localLibraryTab2.tree.getLastSelectedPathComponent();
					// Guarded against there being no selected tree node; nodeChanged makes the
					// tree repaint the recolored group.
					if (localDefaultMutableTreeNode != null)
					{
						localDefaultMutableTreeNode.setUserObject(group);
						((LibraryTreeModel) localLibraryTab2.tree.getModel()).nodeChanged(localDefaultMutableTreeNode);
					}
				}
			}
		}
		else if (name.equals(GroupPopupMenu.playHistorySaveAsPlaylistKey))
		{
			LibraryPanel panel = this.groupController;
			LibraryPanel localLibraryTab = panel;
			LibraryPanel groepie2 = panel;
			FolderNode group;
			group = panel.tree.getSelectedGroup();
			// The selected group is cast to MixingSession, and its id is used to load that session
			// with both flags set to true.
			MixingSession session2 = MixingHistory.getInstance().loadSession((((MixingSession) group).getId()), true, true);
			ArrayList<HistoryEntry> entries = session2.getEntries();
			// Export happens only when the session has entries and the user picks a file; that
			// file's location is saved as the last save directory.
			if (entries != null)
			{
				File file = SessionExportChooser.getSessionInstance().chooseFile();
				if (file != null)
				{
					SystemPreferences.getInstance().setLastSaveDirectory(file);
					ArrayList<Track> tracks = new ArrayList<Track>(entries.size());
					// Each track gets its position in the history as its bank, so the third entry
					// gets 2, while writePlaylist receives bank 0.
					int bank = 0; int i=0;
					for (HistoryEntry h : entries)
					{
						Track track = Track.fromEntry(h.song);
						track.setBank(i); i++;
						tracks.add(track);
					}
					(new PlaylistFile()).writePlaylist(tracks, file, bank);
				}
			}
		}
		else if (name.equals(GroupPopupMenu.playHistorySaveAsCsvKey))
			this.groupController.exportToCsv();
		else if (name.equals(GroupPopupMenu.playHistoryClearKey))
			MixingHistory.getInstance().startNewSession();
		else if (name.equals("show_location"))
		{
			// Runs OpenItemFolderAction on a new thread rather than on the thread handling the
			// click.
			LibraryPanel localLibraryTab = this.groupController;
			(new Thread(new OpenItemFolderAction(localLibraryTab))).start();
		}
		else if (name.equals("collapse_all_groups"))
			this.groupController.tree.collapseAll();
		else if (name.equals("expand_all_groups"))
			this.groupController.tree.setAllExpanded(true);
		// Hides the menu after every action, including names that match nothing.
		setVisible(false);
	}

	@Override
	protected final void firePopupMenuCanceled()
	{
		super.firePopupMenuCanceled();
	}

	@Override
	protected final void firePopupMenuWillBecomeInvisible()
	{
		super.firePopupMenuWillBecomeInvisible();
	}

	@Override
	protected final void firePopupMenuWillBecomeVisible()
	{
		super.firePopupMenuWillBecomeVisible();
	}

	/**
	 * Same gating as setColorItemEnabled, but based on feature 3.
	 */
	private void setNormalizeItemEnabled(boolean enable)
	{
		if (!AudioPlayer.isFeatureAvailable(3))
			this.setItemEnabled(this.normalizeGroupKey, false);
		else this.setItemEnabled(this.normalizeGroupKey, enable);
	}

	/**
	 * Also gated on feature 3, so BPM stays disabled when that feature is unavailable.
	 */
	private void setCalcBpmItemEnabled(boolean enable)
	{
		if (!AudioPlayer.isFeatureAvailable(3))
			this.setItemEnabled("calc_bpm_group", false);
		else this.setItemEnabled("calc_bpm_group", enable);
	}

	/**
	 * State for the root node: only folder import, new group and clear search are enabled. The
	 * play-history submenu is shown, but its CSV and playlist exports are disabled. Items not
	 * named here, such as play_history_clear, keep their previous state.
	 */
	public final void applyRootState()
	{
		this.setItemEnabled("add_files", false);
		this.setItemEnabled("add_dir", true);
		this.setItemEnabled("add_cd", false);
		this.setItemEnabled("new_group", true);
		this.setItemEnabled("rename", false);
		this.setItemEnabled("remove", false);
		this.setColorItemEnabled(false);
		this.setItemEnabled("clear_search", true);
		this.setItemEnabled("spread", false);
		this.setItemEnabled("read_id3tags", false);
		this.setNormalizeItemEnabled(false);
		this.setCalcBpmItemEnabled(false);
		this.setItemEnabled("show_location", false);
		this.setItemEnabled(GroupPopupMenu.groupKey, false);
		this.setItemEnabled("sync_group", false);
		this.setItemEnabled(GroupPopupMenu.editId3TagsKey, false);
		Localizer.getInstance().findMenuItem(this, GroupPopupMenu.playHistoryKey).setVisible(true);
		this.setItemEnabled(GroupPopupMenu.playHistorySaveAsCsvKey, false);
		this.setItemEnabled(GroupPopupMenu.playHistorySaveAsPlaylistKey, false);
	}

	/**
	 * State for the search group: adding files, folders and CDs and removing are off, while tag,
	 * spread, color and rename actions are on. show_location and the play-history submenu are
	 * hidden.
	 */
	public final void applySearchState()
	{
		this.setItemEnabled("add_files", false);
		this.setItemEnabled("add_dir", false);
		if (OS.isMacintosh() && SystemInfo2.isX86Family() == 0)
			Localizer.getInstance().findMenuItem(this, "add_cd").setVisible(false);
		else this.setItemEnabled("add_cd", false);
		this.setItemEnabled("new_group", true);
		this.setItemEnabled("rename", true);
		this.setItemEnabled("remove", false);
		this.setColorItemEnabled(true);
		this.setItemEnabled("clear_search", true);
		this.setItemEnabled("spread", true);
		this.setItemEnabled("read_id3tags", true);
		this.setNormalizeItemEnabled(true);
		this.setCalcBpmItemEnabled(true);
		this.setItemEnabled(GroupPopupMenu.groupKey, true);
		this.setItemEnabled("sync_group", false);
		this.setItemEnabled(GroupPopupMenu.editId3TagsKey, true);
		Localizer.getInstance().findMenuItem(this, "show_location").setVisible(false);
		Localizer.getInstance().findMenuItem(this, GroupPopupMenu.playHistoryKey).setVisible(false);
	}

	/**
	 * State for the history group: like the search state, but new_group is off and the
	 * play-history submenu is shown with only its clear action enabled.
	 */
	public final void applyHistoryState()
	{
		this.setItemEnabled("add_files", false);
		this.setItemEnabled("add_dir", false);
		this.setItemEnabled("add_cd", false);
		this.setItemEnabled("new_group", false);
		this.setItemEnabled("rename", true);
		this.setItemEnabled("remove", false);
		this.setColorItemEnabled(true);
		this.setItemEnabled("clear_search", true);
		this.setItemEnabled("spread", true);
		this.setItemEnabled("read_id3tags", true);
		this.setNormalizeItemEnabled(true);
		this.setCalcBpmItemEnabled(true);
		Localizer.getInstance().findMenuItem(this, GroupPopupMenu.playHistoryKey).setVisible(true);
		this.setItemEnabled(GroupPopupMenu.playHistoryClearKey, true);
		this.setItemEnabled(GroupPopupMenu.playHistorySaveAsCsvKey, false);
		this.setItemEnabled(GroupPopupMenu.playHistorySaveAsPlaylistKey, false);
		this.setItemEnabled(GroupPopupMenu.groupKey, true);
		this.setItemEnabled("sync_group", false);
		this.setItemEnabled(GroupPopupMenu.editId3TagsKey, true);
		Localizer.getInstance().findMenuItem(this, "show_location").setVisible(false);
	}

	/**
	 * State for a single mixing session: all three play-history actions are enabled.
	 */
	public final void applySessionState()
	{
		this.setItemEnabled("add_files", false);
		this.setItemEnabled("add_dir", false);
		this.setItemEnabled("add_cd", false);
		this.setItemEnabled("new_group", false);
		this.setItemEnabled("rename", true);
		this.setColorItemEnabled(true);
		this.setItemEnabled("clear_search", true);
		this.setItemEnabled("spread", true);
		this.setItemEnabled("read_id3tags", true);
		this.setNormalizeItemEnabled(true);
		this.setCalcBpmItemEnabled(true);
		Localizer.getInstance().findMenuItem(this, GroupPopupMenu.playHistoryKey).setVisible(true);
		this.setItemEnabled(GroupPopupMenu.playHistoryClearKey, true);
		this.setItemEnabled(GroupPopupMenu.playHistorySaveAsCsvKey, true);
		this.setItemEnabled(GroupPopupMenu.playHistorySaveAsPlaylistKey, true);
		this.setItemEnabled("sync_group", false);
		this.setItemEnabled(GroupPopupMenu.groupKey, true);
		this.setItemEnabled(GroupPopupMenu.editId3TagsKey, true);
		Localizer.getInstance().findMenuItem(this, "show_location").setVisible(false);
		FolderNode localFolderNode1 = this.tree.getSelectedGroup();
		MixingSession localObject = MixingHistory.getInstance().getSession();
		// Remove starts enabled and is turned off when no session is current or when the selected
		// group is the current session. For example, current id S1 with selected id S1 leaves
		// remove disabled, while a selected S2 enables it.
		this.setItemEnabled("remove", true);
		if (localObject == null || ((MixingSession) localObject).getId().equals(localFolderNode1.getId()))
			this.setItemEnabled("remove", false);
	}

	/**
	 * State for the unsorted group: imports are allowed but remove is off, and show_location is
	 * made visible yet disabled.
	 */
	public final void applyUnsortedState()
	{
		this.setItemEnabled("add_files", true);
		this.setItemEnabled("add_dir", true);
		if (OS.isMacintosh() && SystemInfo2.isX86Family() == 0)
			Localizer.getInstance().findMenuItem(this, "add_cd").setVisible(false);
		else this.setItemEnabled("add_cd", true);
		this.setItemEnabled("new_group", true);
		this.setItemEnabled("rename", true);
		this.setItemEnabled("remove", false);
		this.setColorItemEnabled(true);
		this.setItemEnabled("clear_search", true);
		this.setItemEnabled("spread", true);
		this.setItemEnabled("read_id3tags", true);
		this.setNormalizeItemEnabled(true);
		this.setCalcBpmItemEnabled(true);
		this.setItemEnabled(GroupPopupMenu.groupKey, true);
		this.setItemEnabled("sync_group", false);
		this.setItemEnabled(GroupPopupMenu.editId3TagsKey, true);
		Localizer.getInstance().findMenuItem(this, "show_location").setVisible(true);
		this.setItemEnabled("show_location", false);
		Localizer.getInstance().findMenuItem(this, GroupPopupMenu.playHistoryKey).setVisible(false);
	}

	/**
	 * State for an ordinary group: the only state that enables sync_group, and one of two that
	 * enable remove.
	 */
	public final void applyGroupState()
	{
		FolderNode localFolderNode;
		this.setItemEnabled("add_files", true);
		this.setItemEnabled("add_dir", true);
		if (OS.isMacintosh() && SystemInfo2.isX86Family() == 0)
			Localizer.getInstance().findMenuItem(this, "add_cd").setVisible(false);
		else this.setItemEnabled("add_cd", true);
		this.setItemEnabled("new_group", true);
		this.setItemEnabled("rename", true);
		this.setItemEnabled("remove", true);
		this.setColorItemEnabled(true);
		this.setItemEnabled("clear_search", true);
		this.setItemEnabled("spread", true);
		this.setItemEnabled("read_id3tags", true);
		this.setNormalizeItemEnabled(true);
		this.setCalcBpmItemEnabled(true);
		this.setItemEnabled(GroupPopupMenu.groupKey, true);
		this.setItemEnabled("sync_group", true);
		this.setItemEnabled(GroupPopupMenu.editId3TagsKey, true);
		Localizer.getInstance().findMenuItem(this, "show_location").setVisible(true);
		// show_location needs a selected group with a parent id; a null selection or a null parent
		// id disables it.
		if ((localFolderNode = this.tree.getSelectedGroup()) != null && localFolderNode.getParentId() != null)
			this.setItemEnabled("show_location", true);
		else this.setItemEnabled("show_location", false);
		Localizer.getInstance().findMenuItem(this, GroupPopupMenu.playHistoryKey).setVisible(false);
	}

	/**
	 * Partial update: only spread, normalize, BPM, show_location and the visibility of the
	 * play-history submenu change, so every other item keeps the state set by the last full state
	 * method.
	 */
	public final void applySpreadDisabledState()
	{
		this.setItemEnabled("spread", false);
		this.setNormalizeItemEnabled(false);
		this.setCalcBpmItemEnabled(false);
		Localizer.getInstance().findMenuItem(this, "show_location").setVisible(true);
		FolderNode localFolderNode;
		if ((localFolderNode = this.tree.getSelectedGroup()) != null && localFolderNode.getParentId() != null)
			this.setItemEnabled("show_location", true);
		else this.setItemEnabled("show_location", false);
		Localizer.getInstance().findMenuItem(this, GroupPopupMenu.playHistoryKey).setVisible(false);
	}

	/**
	 * Counterpart of applySpreadDisabledState that enables spread, normalize and BPM, still
	 * subject to feature 3.
	 */
	public final void applySpreadEnabledState()
	{
		this.setItemEnabled("spread", true);
		this.setNormalizeItemEnabled(true);
		this.setCalcBpmItemEnabled(true);
		Localizer.getInstance().findMenuItem(this, "show_location").setVisible(true);
		FolderNode localFolderNode;
		if ((localFolderNode = this.tree.getSelectedGroup()) != null && localFolderNode.getParentId() != null)
			this.setItemEnabled("show_location", true);
		else this.setItemEnabled("show_location", false);
		Localizer.getInstance().findMenuItem(this, GroupPopupMenu.playHistoryKey).setVisible(false);
	}
}
