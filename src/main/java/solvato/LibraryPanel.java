/*
 * Singleton Swing panel for the file library, with a folder tree on the left of a split pane and a
 * track table above a search toolbar on the right. Most actions read the tree's selected
 * FolderNode and hand the work to background tasks or dialogs, whose listeners receive this panel
 * and call back into it. refreshItems reloads the table through GroupLoadTask. Search results go
 * in as tree nodes under the top-level group whose id is "1", and clearSearchGroup removes them
 * from both the tree and the store. The constructor builds the sidebar and table before the split
 * pane and assigns viewState last, so updateUI restyles only once every component exists.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

import info.clearthought.layout.TableLayout;
import info.clearthought.layout.TableLayoutConstants;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreePath;

import org.jdesktop.swingworker.SwingWorker;
import org.jdesktop.swingx.table.TableColumnExt;

public final class LibraryPanel extends JPanel {
	/**
	 * Created lazily by getInstance; the constructor is private, so every caller shares this one
	 * panel.
	 */
	private static LibraryPanel instance;

	/** Data model that holds file archive contents. */
	public LibraryManager groupManager;

	/**
	 * Track table on the right; refreshItems fills it through GroupLoadTask and sets view caching
	 * on its PlaylistTableModel2 model.
	 */
	public FileArchiveTable table;

	/**
	 * Taken from the sidebar rather than built here, so the panel and the sidebar share one tree;
	 * its selected group is the target of most actions below.
	 */
	public FileArchiveTree tree;

	Logger logger;

	/** Handler for localized messages. */
	public Localizer messages;

	public SystemPreferences preferences = SystemPreferences.getInstance();

	/**
	 * Stays null until the end of the constructor, and updateUI uses that to skip restyling while
	 * scrollPane, splitPane and sidebar are still unassigned.
	 */
	private Skin2 viewState;

	private DropScrollPane scrollPane;

	public SearchPanel toolbar;

	public JSplitPane splitPane;

	private FileArchivePanel sidebar;

	/**
	 * Returns the shared panel, creating it on first use.
	 */
	public static synchronized LibraryPanel getInstance() {
		// The method is synchronized, so concurrent first calls cannot create two panels.
		if (instance == null) {
			instance = new LibraryPanel();
		}
		return instance;
	}

	private LibraryPanel() {
		this.groupManager = LibraryManager.getInstance();
		this.messages = PanelFactory.getInstance();
		this.logger = Logger.getLogger(this.getClass().getName());

		this.setOpaque(false);

		this.setLayout(new BorderLayout());
		// The sidebar has to exist before the next line, because the tree field is read from it.
		this.sidebar = FileArchivePanel.getInstance(this);
		this.tree = sidebar.tree;

		this.table = new FileArchiveTable(this);
		// The returned panel is discarded; only the call with this panel as argument matters here.
		PreviewPlayerPanel.getInstance(this);
		this.setOpaque(true);

		// ||||||||||||||||||||
		// Divider
		// |||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||
		this.splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
		splitPane.setDividerSize(3);
		splitPane.setBorder(BorderFactory.createEmptyBorder());
		splitPane.setBackground(SkinManager.tableHeaderBackground);
		splitPane.setContinuousLayout(true);
		splitPane.setOneTouchExpandable(true);
		// ||||||||||||||||||||
		// Sidebar
		// |||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||
		splitPane.setLeftComponent(sidebar);

		// ||||||||||||||||||||||||||||||||||||||||||||||||
		// Right Element
		// ||||||||||||||||||||||||||||||||||||||||||||||||
		splitPane.setRightComponent(initRightElements());
		this.add(splitPane, BorderLayout.CENTER);

		// Runs after the split pane is assembled, so the restored tree selection applies to a
		// fully built panel.
		this.tree.restoreSelection();
		this.table.updateSearchColumns();

		// The saved divider position is applied only when isUM25 is false; otherwise the split
		// pane keeps its default location.
		if (!preferences.isUM25())
			splitPane.setDividerLocation(SystemPreferences.getInstance()
					.fa_getDividerLocation());
		// Assigning viewState just before updateUI lets the guarded restyling run now with every
		// component built.
		viewState = Skin2.getInstance();
		this.updateUI();
	}

	private JPanel initRightElements() {
		JPanel jPanel1 = new JPanel();
		TableLayout jPanel1Layout;
		// One column filling the width and two rows: the first takes the remaining height and the
		// second is fixed at 22 pixels. For example, in a 400-pixel-high panel the table gets 378
		// and the toolbar 22.
		double[][] layoutData = new double[][] { { TableLayoutConstants.FILL },
				{ TableLayoutConstants.FILL, 22 } };
		jPanel1Layout = new TableLayout(layoutData);
		jPanel1.setLayout(jPanel1Layout);
		// ||||||||||||||||||||
		// Top toolbar
		// |||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||
		this.toolbar = new SearchPanel(this);
		// Cell "0,1" means column 0, row 1, which is the fixed 22-pixel bottom row.
		jPanel1.add(this.toolbar, "0,1");
		// ||||||||||||||||||||
		// scroll pane
		// |||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||
		scrollPane = new DropScrollPane(this.table);
		scrollPane.setBorder(BorderFactory.createLineBorder(
				SkinManager.toggleBackground, 2));
		// Files dropped on the table area go to FileDropTarget, and clicks on the empty viewport
		// go to LibraryMouseListener, both with this panel.
		scrollPane.setDropTarget(new FileDropTarget(this.table, this));
		scrollPane.addMouseListener(new LibraryMouseListener(this));
		scrollPane.getViewport().setBackground(SkinManager.tableBackground);

		jPanel1.add(scrollPane, "0,0");
		return jPanel1;
	}

	/**
	 * True for any MixingSession, and for any other group whose id is "2"; null is never a history
	 * group.
	 */
	public static boolean isHistoryGroup(FolderNode group) {
		if (group == null)
			return false;

		if (group instanceof MixingSession || group.getId().equals("2")) {
			return true;
		}
		return false;
	}

	@Override
	public final void updateUI() {
		super.updateUI();
		// JPanel's constructor calls updateUI before any field here is set, so this guard prevents
		// null dereferences at that time.
		if (viewState == null)
			return;
		scrollPane.getViewport().setBackground(SkinManager.tableBackground);
		if (preferences.isUM25()) {
			splitPane.setBackground(SkinManager.tableHeaderBackground);
		} else {
			splitPane.setBackground(SkinManager.tableHeaderBackground);
		}
		sidebar.setBackground(SkinManager.toggleBackground);
		// A new border is created so that it picks up the current toggleBackground color.
		scrollPane.setBorder(BorderFactory.createLineBorder(
				SkinManager.toggleBackground, 2));
	}

	/**
	 * Returns false and shows an information dialog when the store finds nothing; otherwise the
	 * result group becomes a new tree node that is expanded and selected, and the method returns
	 * true.
	 */
	public final boolean showSearchResult(TagValues values,
			boolean includeSubfolders, boolean repeat) {
		// With this preference set, earlier result nodes are cleared first, so only the newest
		// query stays under the search group.
		if (preferences.fa_isSaveOnlyLastSearchQuery()) {
			this.clearSearchGroup();
		}
		FolderNode group = groupManager.store.searchFiles(values,
				includeSubfolders);
		if (group == null) {
			String title = messages.getString("filearchive/search/label");
			String message = messages.getString("filearchive/search/no_results");
			int option = MessageDialogs.showOptionWithType(MainWindow.getInstance(), message,
					title, JOptionPane.DEFAULT_OPTION,
					JOptionPane.INFORMATION_MESSAGE);
			// The search dialog is reopened only when the caller asked for a repeat and the user
			// did not cancel.
			if (option != JOptionPane.CANCEL_OPTION && repeat) {
				SearchDialog.getInstance().setVisible(true);
			}
			return false;
		}
		boolean result = true;
		ObjectTreeNode searchNode = new ObjectTreeNode(group);
		ObjectTreeNode root = (ObjectTreeNode) ((LibraryTreeModel) tree
				.getModel()).getRoot();
		Enumeration children = root.children();

		while (children.hasMoreElements()) {
			DefaultMutableTreeNode childNode = (DefaultMutableTreeNode) children
					.nextElement();

			FolderNode temp = (FolderNode) childNode.getUserObject();

			// Appends the result node as the last child of the first top-level node whose group id
			// is "1"; the break stops at that first match.
			if (temp.getId().equals("1")) {
				((LibraryTreeModel) tree.getModel()).insertNodeInto(searchNode,
						childNode, childNode.getChildCount());
				break;
			}
		}

		TreePath path = new TreePath(searchNode.getPath());
		tree.expandPath(path);
		tree.setSelectionPath(path);
		return result;
	}

	/**
	 * Finds the top-level node whose group id is "1", removes its child tree nodes, then removes
	 * its child groups from the store and clears the group itself.
	 */
	public final void clearSearchGroup() {
		DefaultMutableTreeNode root;
		DefaultMutableTreeNode searchNode = null;
		FolderNode groupInfo = null;
		root = (DefaultMutableTreeNode) this.tree.getModel().getRoot();
		Enumeration children = root.children();

		while (children.hasMoreElements()) {
			searchNode = (DefaultMutableTreeNode) children.nextElement();
			groupInfo = (FolderNode) searchNode.getUserObject();

			if (groupInfo.getId().equals("1")) {
				break;
			}
		}

		// Children are removed one at a time from the front through the model, so tree listeners
		// get an event for each node, until none are left.
		if (groupInfo != null && groupInfo.hasChildren()) {
			while (searchNode.getChildCount() > 0) {
				((LibraryTreeModel) this.tree.getModel()).removeNodeFromParent(
						(MutableTreeNode) searchNode.getFirstChild());
			}
			groupManager.updateGroup(groupManager.store.getSearchGroup());

		}
		boolean result = true;
		FolderNode group = groupManager.store.getSearchGroup();
		List<FolderNode> groups = groupManager.store.getChildGroups(group.getId());

		// The result is AND-combined with &=, which does not short-circuit, so one failed removal
		// still lets the rest run and only causes the warning below.
		for (int i = 0, count = groups.size(); i < count; i++) {
			FolderNode childGroup = groups.get(i);
			if (childGroup != null) {
				result &= groupManager.store.removeGroup(childGroup);
			}
		}
		result &= groupManager.store.clearGroup(group);
		// Reloads the table for the currently selected group so that it no longer shows cleared
		// entries.
		this.refresh(false, false);
		if (!result) {
			this.logger.warning("Couldn't clear search group...");
		}
	}

	public static void showCdOpenDialog() {
		CdOpenDialog openDialog = new CdOpenDialog(null);
		openDialog.setVisible(true);

	}

	/**
	 * Falls back to the default group when nothing is selected, and scans on a new plain thread,
	 * so this method returns before the scan finishes.
	 */
	public final void importFile(final File file, final boolean recursive) {
		FolderNode selectedGroup;
		if (this.tree.getSelectedGroup() == null)
			selectedGroup = groupManager.getDefaultGroup();
		else
			selectedGroup = tree.getSelectedGroup();

		Thread thread = new Thread(new FileScanRunnable(this, file, recursive,
				selectedGroup));
		thread.start();

	}

	public final void loadGroup(final FolderNode group) {
		refreshItems(group, true, true);
	}

	public final void importFiles() {
		AudioFileChooser chooser = AudioFileChooser
				.getInstance(SystemPreferences.getInstance().getLastDirectory());
		chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
		File[] files = chooser.showMultiFileDialog();
		if (files != null) {
			MainWindow.getInstance().setCursor(
					Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			FolderNode selectedGroup;
			// Uses the selected group, or the default group when nothing is selected.
			if (this.tree.getSelectedGroup() != null)
				selectedGroup = tree.getSelectedGroup();
			else
				selectedGroup = groupManager.getDefaultGroup();

			FileImportTask task = new FileImportTask(selectedGroup, files);
			// ImportDoneListener receives the task's property changes and gets this panel to act
			// on when the import is done.
			task.addPropertyChangeListener(new ImportDoneListener(this));
			new TaskProgressMonitor(task);
			task.execute();
			MainWindow.getInstance().setCursor(Cursor.getDefaultCursor());
		}
	}

	/**
	 * Registers oldNode in the store under parentId, or under the root group when parentId is
	 * null; a null oldNode is ignored. Unlike addGroupNode, it adds no tree node.
	 */
	public final void addGroup(final FolderNode parentId,
			final FolderNode oldNode) {
		if (oldNode == null) {
			return;
		}

		if (parentId == null) {
			groupManager.addSubgroup(
					groupManager.store.getRootGroup(), oldNode);
		} else {
			groupManager.addSubgroup(parentId, oldNode);
		}
		this.logger.info("New group added");
	}

	/**
	 * Without a selection the target is the store's root group, unlike importFile, which uses the
	 * default group. The wait cursor is reset even when file is null.
	 */
	public final void importFolder(final File file, final boolean recursive) {
		MainWindow.getInstance().setCursor(
				Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		if (file != null) {
			FolderNode selectedGroup;
			if (this.tree.getSelectedGroup() == null)
				selectedGroup = groupManager.store.getRootGroup();
			else
				selectedGroup = tree.getSelectedGroup();

			FolderImportTask task = new FolderImportTask(this, selectedGroup,
					file, recursive);
			task.addPropertyChangeListener(new FolderImportListener(this,
					selectedGroup));
			new TaskProgressMonitor(task);
			task.execute();
		}
		MainWindow.getInstance().setCursor(Cursor.getDefaultCursor());
	}

	/**
	 * Lets the user choose iTunes playlists and imports them as groups.
	 */
	public final void importITunes() {
		PlaylistChooserDialog chooser = new PlaylistChooserDialog();
		// Nothing is imported here; the work happens in ItunesApproveListener when the dialog
		// fires approvedProperty.
		chooser.addPropertyChangeListener(PlaylistChooserDialog.approvedProperty,
				new ItunesApproveListener(this, chooser));
	}

	public final void createGroup() {
		// The selection is captured when the dialog opens, and NewGroupListener uses that group
		// even if the selection changes later.
		FolderNode selectedGroup = this.tree.getSelectedGroup();
		NewGroupDialog dialog = new NewGroupDialog();
		dialog.addPropertyChangeListener(new NewGroupListener(this, dialog,
				selectedGroup));
	}

	/**
	 * Adds oldNode to the store and appends a tree node for it. For a non-null parent the tree
	 * node goes under the last selected tree node rather than a node looked up from parent, so
	 * that node must be selected when this is called.
	 */
	public final void addGroupNode(final FolderNode parent,
			final FolderNode oldNode, final boolean selectGroup) {
		if (oldNode == null) {
			return;
		}
		DefaultMutableTreeNode parentNode = null;
		if (parent == null) {
			groupManager.addSubgroup(
					groupManager.store.getRootGroup(), oldNode);
			parentNode = (DefaultMutableTreeNode) ((LibraryTreeModel) tree
					.getModel()).getRoot();
		} else {
			groupManager.addSubgroup(parent, oldNode);
			parentNode = (DefaultMutableTreeNode) this.tree
					.getLastSelectedPathComponent();
		}

		ObjectTreeNode newNode = new ObjectTreeNode(oldNode);
		((LibraryTreeModel) tree.getModel()).insertNodeInto(newNode,
				parentNode, parentNode.getChildCount());
		if (selectGroup) {
			TreePath path = new TreePath(newNode.getPath());
			tree.expandPath(path);
			tree.setSelectionPath(path);
		}
		this.logger.info("New group added");
	}

	/**
	 * Depth-first search that checks each child's descendants before the child itself, matching by
	 * group id rather than identity. Returns null when group1 is null or nothing matches.
	 */
	public final DefaultMutableTreeNode findNode(DefaultMutableTreeNode group,
			final FolderNode group1) {
		Enumeration children = group.children();
		while (children.hasMoreElements()) {
			DefaultMutableTreeNode child = (DefaultMutableTreeNode) children
					.nextElement();
			DefaultMutableTreeNode result = this.findNode(child, group1);
			if (result != null) {
				return result;
			}

			FolderNode childGroup = (FolderNode) child.getUserObject();

			if (childGroup != null && group1 != null
					&& childGroup.getId().equals(group1.getId())) {
				return child;
			}
		}
		return null;
	}

	public final void addSelectedToPlaylist(final int playerNumber) {
		// Stays -1 when there is no such player, so the auto-load below runs only for an existing
		// playlist that was empty before the add.
		int initCount = -1;
		SoundPlayerPanel playerPanel = DualSoundPlayerPanel.getInstance().getPlayer(playerNumber);

		if (playerPanel != null) {
			initCount = playerPanel.playlist.table.getRowCount();
		}
		Track2[] files = this.table.getSelectedTracks();

		for (Track2 file : files) {
			if (playerPanel != null) {
				playerPanel.playlist.table.addEntry(file);
			}
		}

		if (playerPanel != null) {
			playerPanel.playlist.table.refreshTable();
			// For example, with an empty playlist and 3 selected tracks, all 3 are added, the item
			// at index 0 is loaded and the last row is selected.
			if (initCount == 0) {
				playerPanel.loadTrack(
						playerPanel.playlist.table.getItemAt(0));
			}
			playerPanel.playlist.table.selectAndScrollToLastRow();
		}
	}

	public final ArrayList getSelectedItems() {
		return table.getSelectedTrackList();
	}

	public final void showProperties() {
		Track2[] tracks;
		if ((tracks = this.table.getSelectedTracks()) != null) {

			final TagEditDialog dialog;
			(dialog = TagEditDialog.create(tracks)).dialog
					.setLocationRelativeTo(MainWindow.getInstance());
			dialog.setVisible(true);
		}

	}

	/**
	 * Inserts the first selected track at the player's selected index and loads it at once; with
	 * no selection nothing happens.
	 */
	public final void loadSelectedIntoPlayer(final int playerNumber) {
		Track2 entry = this.table.getFirstSelectedTrack();
		if (entry == null) {
			return;
		}
		Track item = Track.fromEntry(entry);
		SoundPlayerPanel playerPanel = DualSoundPlayerPanel.getInstance().getPlayer(playerNumber);
		BaseTrackTable playlist = playerPanel.playlist.table;
		playlist.insertItem(item, playerPanel.getSelectedIndex());
		playerPanel.loadTrack(item);
		playlist.refreshTable();
	}

	/**
	 * Starts a ReplayGainWorker on the selected tracks; a null list starts nothing.
	 */
	public final void analyzeReplayGain() {
		ArrayList items = table.getSelectedTrackList();
		if (items == null) {
			return;
		}

		final ReplayGainWorker task = new ReplayGainWorker(items);
		task.execute();
	}

	/**
	 * Turns view caching off, then reloads through refresh, passing FAViewCachingUpdater as a
	 * runnable for GroupLoadTask.
	 */
	public final void resetFilter() {
		((PlaylistTableModel2) table.getModel()).setViewCaching(false);
		Runnable task = new FAViewCachingUpdater(this);
		refresh(false, false, task);
	}

	public final void readSelectedTags() {
		final ArrayList items = table.getSelectedTrackList();
		if (items == null) {
			return;
		}

		final ID3TagWorker task = new ID3TagWorker(items);
		// TaskDoneReloadListener receives this panel so that it can reload the table after the
		// tags have been read.
		task.addPropertyChangeListener(new TaskDoneReloadListener(this));
		task.execute();
	}

	/**
	 * Returns without acting when nothing or the root is selected. A history group is kept when
	 * there is no current session, or when it is the current session.
	 */
	public final void removeGroup() {
		DefaultMutableTreeNode node = (DefaultMutableTreeNode) this.tree
				.getLastSelectedPathComponent();
		if (node == null || node.isRoot())
			return;

		FolderNode group = (FolderNode) node.getUserObject();

		if (isHistoryGroup(group)) {
			MixingSession session = MixingHistory.getInstance().getSession();
			if (session == null)
				return;

			if (session.getId().equals(group.getId()))
				return;
		}

		int selectedOption = JOptionPane.YES_OPTION;
		// The user is asked to confirm only for groups that have subgroups, contain items, or hold
		// history; empty plain groups are removed without a prompt.
		if (group.hasChildren() || !groupManager.isGroupEmpty(group, false)
				|| isHistoryGroup(group)) {
			Localizer localizer = PanelFactory.getInstance();

			String title = localizer
					.getString("general/dialogs/fa_remove_group_confirmation/title");

			String message = localizer
					.getString("general/dialogs/fa_remove_group_confirmation/message");

			selectedOption = MessageDialogs.showConfirmDialog(MainWindow.getInstance(),
					message.replace("$1", group.getName2()), title,
					JOptionPane.YES_NO_OPTION);

			if (selectedOption != JOptionPane.YES_OPTION) {
				return;
			}
		}

		TreePath selectPath = null;
		// Before the node is removed, the selection moves to the next sibling, or the previous
		// sibling when the node is last, or the parent when it is an only child, so the tree never
		// loses its selection.
		if (node.getPreviousSibling() == null
				&& node.getNextSibling() == null) {
			TreePath path = new TreePath(node.getPath());
			selectPath = path.getParentPath();
		} else if (node.getNextSibling() == null) {
			selectPath = new TreePath(node.getPreviousSibling().getPath());
		} else {
			selectPath = new TreePath(node.getNextSibling().getPath());
		}

		tree.expandPath(selectPath);
		tree.setSelectionPath(selectPath);

		((LibraryTreeModel) this.tree.getModel()).removeNodeFromParent(node);

		// Sessions are removed through MixingHistory; any other group, including a non-session
		// group with id "2", goes through groupManager.
		if (group instanceof MixingSession) {
			MixingHistory.removeSession((MixingSession) group);
		} else {
			groupManager.removeGroup(group);
		}

	}

	public final void reloadGroup() {
		this.loadGroup(this.tree.getSelectedGroup());
	}

	/**
	 * Quotes a value only when it contains a comma, quote, CR or LF, doubling inner quotes. For
	 * example, say "hi" becomes "say ""hi""". A null value gives the text null.
	 */
	private static String csvField(Object value) {
		String text = String.valueOf(value);
		if (text.indexOf(',') >= 0 || text.indexOf('"') >= 0
				|| text.indexOf('\n') >= 0 || text.indexOf('\r') >= 0) {
			return "\"" + text.replace("\"", "\"\"") + "\"";
		}
		return text;
	}

	/**
	 * Exports the selected history session to a CSV file chosen by the user.
	 */
	public final void exportToCsv() {
		// The selected group must be a MixingSession, because it is cast without a check; its
		// session is reloaded before export.
		FolderNode group = tree.getSelectedGroup();
		MixingSession session = MixingHistory.getInstance().loadSession(
				((MixingSession) group).getId(), true, true);

		ArrayList<HistoryEntry> items = session.getEntries();

		if (items == null) {
			return;
		}

		File exportFile = SessionSaveChooser.getSessionInstance().chooseFile();
		if (exportFile == null) {
			return;
		}

		// Timestamps use the default locale's short date and time style.
		DateFormat format = DateFormat.getDateTimeInstance(DateFormat.SHORT,
				DateFormat.SHORT);
		SystemPreferences.getInstance().setLastSaveDirectory(exportFile);

		FileWriter writer = null;

		try {
			writer = new FileWriter(exportFile);
			List cols = table.getColumns();
			StringBuilder headings = new StringBuilder("");
			// Header cells follow the order of table.getColumns and skip model column 0. A comma
			// follows every column except the one at the last index.
			for (int i = 0; i < cols.size(); i++) {
				TableColumnExt column = (TableColumnExt) cols.get(i);

				if (column.getModelIndex() != 0) {
					headings.append(column.getHeaderValue());
					if (i + 1 < cols.size()) {
						headings.append(",");
					}
				}
			}
			writer.write(headings.toString() + "\n");
			// Row number for model column 1. It counts from 1 and only advances for entries that
			// have a song.
			int ind = 1;
			StringBuilder line;
			for (HistoryEntry item : items) {
				Track2 entry = item.song;
				if (entry == null)
					continue;

				line = new StringBuilder("");
				for (int i = 0; i < cols.size(); i++) {
					TableColumnExt column = (TableColumnExt) cols.get(i);
					if (column.getModelIndex() == 0) {
						continue;
					}
					// model column index of the table
					switch (column.getModelIndex()) {
					case 1:
						line.append(String.valueOf(ind));
						line.append(",");
						break;
					case 2:
						line.append(csvField(format.format(item.timestamp)));
						line.append(",");
						break;
					case 3:
						line.append(csvField(entry.getArtist()));
						line.append(",");
						break;
					case 4:
						line.append(csvField(entry.getTitle()));
						line.append(",");
						break;
					case 5:
						line.append(csvField(entry.getPath()));
						line.append(",");
						break;
					case 6:
						line.append(entry.getBpmString());
						line.append(",");
						break;
					case 7:
						line.append(entry.getFormattedLength());
						line.append(",");
						break;
					case 8:
						line.append(entry.getRating());
						line.append(",");
						break;
					case 9:
						line.append(entry.getPlayCount());
						line.append(",");
						break;
					case 10:
						line.append(csvField(entry.getGenre()));
						line.append(",");
						break;
					case 11:
						line.append(csvField(entry.getAlbum()));
						line.append(",");
						break;
					case 12:
						line.append(entry.getYear());
						line.append(",");
						break;
					case 13:
						line.append(csvField(entry.getComment()));
						line.append(",");
						break;
					case 14:
						line.append(entry.getTrackNumberLabel());
						line.append(",");
						break;
					case 15:
						line.append(entry.getBitrateString());
						line.append(",");
						break;

					default:
						break;

					}
				}
				// Drops the comma left after the last field.
				String trim = line.substring(0, line.length() - 1);
				writer.write(trim + "\n");
				ind++;
			}
		} catch (IOException e) {
			// Write failures are only logged, so the user gets no message and a partly written
			// file may remain; the finally block still closes the writer.
			this.logger.log(Level.WARNING, "", e);
		} finally {
			if (writer != null) {
				try {
					writer.close();
				} catch (IOException e) {
					this.logger.log(Level.WARNING, "", e);
				}
			}
		}

	}

	/**
	 * Reloads the selected group; both flags are ignored.
	 */
	public final void refresh(final boolean loadContents,
			final boolean clearTagCache, final Runnable... run) {
		// Always reloads the selected group with both flags false, whatever the arguments say;
		// only the runnables are forwarded.
		this.refreshItems(tree.getSelectedGroup(), false, false, run);
	}

	public final void refreshItems(final FolderNode group,
			final boolean loadContents, final boolean clearTagCache,
			final Runnable... run) {
		final SwingWorker task;
		final FileArchiveTable selectedPanel = this.table;
		// The constructor takes clearTagCache before loadContents, the reverse of this method's
		// parameter order.
		task = new GroupLoadTask(selectedPanel, group, clearTagCache,
				loadContents, run);
		task.execute();
		((PlaylistTableModel2) selectedPanel.getModel()).setViewCaching(true);
	}

	public void synchronizeGroup(FolderNode group) {
		// Saves the tree's expanded rows and the current selection before the sync, and hands them
		// to ProgressAddListener together with the dialog and task.
		String column = TreeExpansionUtil.getExpandedRows(this.tree);
		final FolderNode cgroup = this.tree.getSelectedGroup();
		final SynchronizeGroupTask task = new SynchronizeGroupTask(group);
		final HardDiskScanDialog dialog = new HardDiskScanDialog(
				MainWindow.getInstance());
		task.addPropertyChangeListener(new ProgressAddListener(this, dialog,
				task, group, column, cgroup));
		task.execute();
		// The scan dialog is shown only after the task has started.
		dialog.setVisible(true);
	}
}
