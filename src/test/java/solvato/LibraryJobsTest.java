package solvato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solvato.preferences.SystemPreferences;

import java.awt.Component;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JFrame;
import javax.swing.JPopupMenu;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultTreeSelectionModel;
import javax.swing.tree.TreePath;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import sun.misc.Unsafe;

/**
 * The library's panels, menus and dialogs, built as LibraryPanel builds them, around the library
 * database (which can't open here: LibraryPanel is made without its constructor).
 */
public class LibraryJobsTest {

	private static <T> T allocate(Class<T> type) throws Exception {
		Field f = Unsafe.class.getDeclaredField("theUnsafe");
		f.setAccessible(true);
		return type.cast(((Unsafe) f.get(null)).allocateInstance(type));
	}

	private DualSoundPlayerPanel decks;

	private SavedPreferences saved;

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * A library panel without database (its manager has no store), with its table. The table's row
	 * highlighter takes the decks (made here without their constructor, which builds both players).
	 */
	private LibraryPanel library() throws Exception {
		decks = DualSoundPlayerPanel.instance;
		if (decks == null) {
			DualSoundPlayerPanel.instance = allocate(DualSoundPlayerPanel.class);
		}
		final LibraryPanel library = allocate(LibraryPanel.class);
		library.groupManager = allocate(LibraryManager.class);
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				library.table = new FileArchiveTable(library);
			}
		});
		return library;
	}

	/**
	 * A library tree made without its constructor (which reads the groups from the database): it has
	 * no selection, so getSelectedGroup() gives null (after logging, here to a silent logger).
	 */
	private static FileArchiveTree tree() throws Exception {
		FileArchiveTree tree = allocate(FileArchiveTree.class);
		tree.logger = Logger.getLogger(LibraryJobsTest.class.getName() + ".tree");
		tree.logger.setLevel(Level.OFF);
		return tree;
	}

	@Before
	public void remember() throws Exception {
		saved = new SavedPreferences(SystemPreferences.class);
	}

	@After
	public void restore() throws Exception {
		DualSoundPlayerPanel.instance = decks;
		saved.restore();
	}

	private static void setInstance(Class<?> type, Object instance) throws Exception {
		Field f = type.getDeclaredField("instance");
		f.setAccessible(true);
		f.set(null, instance);
	}

	@Test
	public void enterInTheQuickSearchSearchesOnce() throws Exception {
		LibraryPanel library = library();
		final SearchPanel panel = new SearchPanel(library);
		final JFrame frame = new JFrame();
		final AtomicInteger searches = new AtomicInteger();
		try {
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
					panel.typeCombo.setSelectedIndex(2); // highlight: each search adds its highlighter
					panel.searchField.setText("rock");
					frame.add(panel);
					frame.pack();
					frame.setVisible(true);
					panel.searchField.requestFocus();
				}
			});
			UiWait.waitFor(new Callable<Boolean>() {
				public Boolean call() {
					return panel.searchField.isFocusOwner();
				}
			});
			library.table.addPropertyChangeListener("highlighters", new PropertyChangeListener() {
				public void propertyChange(PropertyChangeEvent e) {
					if (((Object[]) e.getNewValue()).length > ((Object[]) e.getOldValue()).length) {
						searches.incrementAndGet();
					}
				}
			});
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
					panel.searchField.dispatchEvent(new KeyEvent(panel.searchField, KeyEvent.KEY_PRESSED,
							System.currentTimeMillis(), 0, KeyEvent.VK_ENTER, '\n'));
				}
			});
			assertEquals(1, searches.get());
		} finally {
			frame.dispose();
		}
	}

	@Test
	public void filterModeShowsTheRowsHoldingTheTypedTextInAnyCase() throws Exception {
		// the group's files as the library database gives them (its own SQL for a group's files)
		Class.forName("org.hsqldb.jdbcDriver");
		Connection db = DriverManager.getConnection("jdbc:hsqldb:mem:libraryjobs", "SA", "");
		FolderNode group = new FolderNode("Jazz");
		Statement sql = db.createStatement();
		sql.execute("CREATE TABLE FA_FILE (id VARCHAR(9), artist VARCHAR(99), title VARCHAR(99), bpm DOUBLE,"
				+ " src VARCHAR(99), album VARCHAR(99), version VARCHAR(9), \"YEAR\" VARCHAR(9), genre VARCHAR(9),"
				+ " comment VARCHAR(99), length BIGINT, rating INT, hits INT, replaygain DOUBLE, track INT,"
				+ " bitrate INT, trackstotal INT)");
		sql.execute("CREATE TABLE FA_FILE_GROUP (fa_file_id VARCHAR(9), fa_group_id VARCHAR(99))");
		sql.execute("CREATE TABLE FA_CUE_POINT (id INT, cuetime BIGINT, fa_file_id VARCHAR(9))");
		sql.execute("INSERT INTO FA_FILE (id, artist, src) VALUES ('1', 'Miles Davis', 'a.mp3'), ('2', 'Nina Simone', 'b.mp3')");
		sql.execute("INSERT INTO FA_FILE_GROUP VALUES ('1', '" + group.getId() + "'), ('2', '" + group.getId() + "')");
		final LibraryPanel library = library();
		library.groupManager.store = allocate(FileArchiveDatabase.class);
		library.groupManager.store.connection = db;
		try {
			library.loadGroup(group);
			UiWait.waitFor(new Callable<Boolean>() {
				public Boolean call() {
					return library.table.getRowCount() == 2;
				}
			});
			final SearchPanel panel = new SearchPanel(library);
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
					panel.typeCombo.setSelectedIndex(1); // filter
					panel.searchField.setText("MILES");
				}
			});
			assertEquals(1, library.table.getRowCount());
			assertEquals("Miles Davis", library.table.getTrackAt(library.table.convertRowIndexToModel(0)).getArtist());
		} finally {
			sql.execute("SHUTDOWN");
		}
	}

	/** Whether the user can reach the menu item: it and every menu holding it visible and enabled. */
	private static boolean reachable(JPopupMenu menu, String name) {
		Component c = Localizer.getInstance().findMenuItem(menu, name);
		while (c.isVisible() && c.isEnabled()) {
			if (c.getParent() == menu) {
				return true;
			}
			c = ((JPopupMenu) c.getParent()).getInvoker();
		}
		return false;
	}

	@Test
	public void playHistoryItemsAreHiddenOnAPlainGroup() throws Exception {
		LibraryPanel library = allocate(LibraryPanel.class);
		library.tree = tree();
		GroupPopupMenu.instance = null;
		GroupPopupMenu menu = GroupPopupMenu.getInstance(library);
		try {
			menu.applyGroupState();
			assertFalse(reachable(menu, "play_history_clear"));
			assertFalse(reachable(menu, "play_history_save_as_csv"));
			assertTrue(reachable(menu, "spread_randomly"));

			menu.applyRootState(); // the library's root: the history, nothing to spread
			assertTrue(reachable(menu, "play_history_clear"));
			assertFalse(reachable(menu, "play_history_save_as_csv"));
			assertFalse(reachable(menu, "spread_randomly"));
		} finally {
			GroupPopupMenu.instance = null;
		}
	}

	@Test
	public void contextMenuKeyShowsTheMenuOnTheSelectedTrack() throws Exception {
		final LibraryPanel library = library();
		library.tree = tree();
		Field songs = PlaylistTableModel2.class.getDeclaredField("songs");
		songs.setAccessible(true);
		songs.set(library.table.getModel(), new ArrayList<Track2>(Arrays.asList(new Track2(new File("song.mp3")))));
		final JFrame frame = new JFrame();
		ArchivePopupMenu.instance = null;
		try {
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
					((PlaylistTableModel2) library.table.getModel()).fireTableDataChanged();
					library.table.setHighlighters(); // the row colours ask the library database
					frame.add(library.table);
					frame.pack();
					frame.setVisible(true);
					library.table.changeSelection(0, 0, false, false);
					library.table.getActionMap().get("showContextMenu").actionPerformed(null);
				}
			});
			assertTrue(ArchivePopupMenu.instance.isVisible());
		} finally {
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
					if (ArchivePopupMenu.instance != null) {
						ArchivePopupMenu.instance.setVisible(false);
					}
					frame.dispose();
				}
			});
			ArchivePopupMenu.instance = null;
		}
	}

	@Test
	public void tagDialogShowsTheGenreOfTheTrack() throws Exception {
		Track2 track = new Track2(new File("song.mp3"));
		track.setGenre("Rock"); // the GENRE tag, the table's genre column
		track.setVersion("3");
		TagEditDialog dialog = TagEditDialog.create(new Track2[] { track });
		try {
			assertEquals("Rock", dialog.genreField.getText());
		} finally {
			dialog.dialog.dispose();
		}
	}

	@Test
	public void tagDialogSavesTheGenreOfTheTrack() throws Exception {
		Track2 track = new Track2(new File("song.mp3"));
		track.setGenre("Rock");
		track.setVersion("3");
		// the library around the database: its update statement takes the track's values
		FileArchiveDatabase store = allocate(FileArchiveDatabase.class);
		Field update = FileArchiveDatabase.class.getDeclaredField("updateFileStmt");
		update.setAccessible(true);
		update.set(store, Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { PreparedStatement.class },
				new InvocationHandler() {
					public Object invoke(Object proxy, Method method, Object[] args) {
						return method.getName().equals("executeUpdate") ? Integer.valueOf(1) : null;
					}
				}));
		LibraryManager manager = allocate(LibraryManager.class);
		manager.store = store;
		LibraryPanel library = library();
		library.tree = tree();
		setInstance(LibraryManager.class, manager);
		setInstance(LibraryPanel.class, library);
		try {
			TagEditDialog dialog = TagEditDialog.create(new Track2[] { track });
			dialog.genreField.setText("Jazz");
			dialog.okButton.doClick();
			assertEquals("Jazz", track.getGenre());
			assertEquals("3", track.getVersion());
		} finally {
			setInstance(LibraryManager.class, null);
			setInstance(LibraryPanel.class, null);
		}
	}

	@Test
	public void cdDialogShowsTheArtistTitleAndGenreBesideTheirLabels() throws Exception {
		final CdOpenDialog[] dialog = new CdOpenDialog[1];
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				dialog[0] = new CdOpenDialog(null);
			}
		});
		try {
			CddbData cd = new CddbData();
			cd.artist = "Miles Davis";
			cd.title = "Kind of Blue";
			cd.category = ""; // no CDDB category: the data read from the disc
			cd.tracks = new ArrayList();
			cd.year = "1959";
			cd.genre = "Jazz";
			dialog[0].cdInfo = cd;
			CddbQueryWorker worker = new CddbQueryWorker(dialog[0]);
			worker.execute();
			worker.get();
			assertEquals("Miles Davis", dialog[0].artistValue.getText());
			assertEquals("Kind of Blue", dialog[0].titleValue.getText());
			assertEquals("Jazz", dialog[0].genreValue.getText());
			assertTrue(dialog[0].genreValue.getHeight() > 0); // in the genre row, below the year
		} finally {
			dialog[0].dispose();
		}
	}

	/** A connection or statement of the library database: queries find nothing, each update changes a row. */
	private static Object database(final Class<?> type, final List<String> inserted) {
		return Proxy.newProxyInstance(LibraryJobsTest.class.getClassLoader(), new Class<?>[] { type },
				new InvocationHandler() {
					public Object invoke(Object proxy, Method method, Object[] args) {
						if (inserted != null && method.getName().equals("setString") && args[0].equals(2)) {
							inserted.add((String) args[1]); // the path of a file put in the library
						}
						Class<?> result = method.getReturnType();
						return result.isInterface() ? database(result, null)
								: result == int.class ? Integer.valueOf(1) : result == boolean.class ? Boolean.FALSE : null;
					}
				});
	}

	@Test
	public void addingAnM3uToTheLibraryAddsTheFilesItLists() throws Exception {
		File first = folder.newFile("a.mp3");
		File second = folder.newFile("b.mp3");
		File list = folder.newFile("history.m3u");
		Files.write(list.toPath(), "#EXTM3U\na.mp3\nb.mp3\n".getBytes());
		List<String> inserted = new ArrayList<String>();
		FileArchiveDatabase store = allocate(FileArchiveDatabase.class);
		store.connection = (Connection) database(Connection.class, null);
		for (String name : new String[] { "selectFileBySrcStmt", "insertFaFileGroupStmt", "insertFileStmt" }) {
			Field f = FileArchiveDatabase.class.getDeclaredField(name);
			f.setAccessible(true);
			f.set(store, database(PreparedStatement.class, name.equals("insertFileStmt") ? inserted : null));
		}
		Field logger = FileArchiveDatabase.class.getDeclaredField("logger");
		logger.setAccessible(true);
		logger.set(store, Logger.getLogger(FileArchiveDatabase.class.getName()));
		LibraryManager manager = allocate(LibraryManager.class);
		manager.store = store;
		setInstance(LibraryManager.class, manager);
		try {
			FileImportTask task = new FileImportTask(new FolderNode("Jazz"), new File[] { list });
			task.execute();
			task.get();
			assertEquals(Arrays.asList(first.getPath(), second.getPath()), inserted);
		} finally {
			setInstance(LibraryManager.class, null);
		}
	}

	/** Gives the store a group delete statement that notes each group id it deletes. */
	private void recordDeletedGroups(FileArchiveDatabase store, final List<String> deleted) throws Exception {
		Field delete = FileArchiveDatabase.class.getDeclaredField("deleteGroupStmt");
		delete.setAccessible(true);
		delete.set(store, Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { PreparedStatement.class },
				new InvocationHandler() {
					public Object invoke(Object proxy, Method method, Object[] args) {
						if (method.getName().equals("setString")) {
							deleted.add((String) args[1]);
						}
						return method.getName().equals("executeUpdate") ? Integer.valueOf(1) : null;
					}
				}));
	}

	@Test
	public void removingAGroupDeletesEachOfItsSubgroups() throws Exception {
		final List<String> deleted = new ArrayList<String>();
		FileArchiveDatabase store = allocate(FileArchiveDatabase.class);
		recordDeletedGroups(store, deleted);
		Field logger = FileArchiveDatabase.class.getDeclaredField("logger");
		logger.setAccessible(true);
		logger.set(store, Logger.getLogger(FileArchiveDatabase.class.getName()));
		FolderNode group = new FolderNode("Sets");
		FolderNode first = new FolderNode("2019");
		FolderNode second = new FolderNode("2020");
		group.addChild(first);
		group.addChild(second);
		store.removeGroup(group);
		assertEquals(3, deleted.size());
		assertTrue(deleted.containsAll(Arrays.asList(first.getId(), second.getId(), group.getId())));
		assertTrue(group.isEmpty());
	}

	private static void set(Object owner, String name, Object value) throws Exception {
		Field f = owner.getClass().getDeclaredField(name);
		f.setAccessible(true);
		f.set(owner, value);
	}

	@Test
	public void searchingABpmRangeFindsTheTracksInIt() throws Exception {
		Class.forName("org.hsqldb.jdbcDriver");
		Connection db = DriverManager.getConnection("jdbc:hsqldb:mem:librarysearch", "SA", "");
		Statement sql = db.createStatement();
		sql.execute("CREATE TABLE FA_FILE_VIEW (id VARCHAR(9), artist VARCHAR(99), title VARCHAR(99), bpm DOUBLE,"
				+ " src VARCHAR(99), album VARCHAR(99), version VARCHAR(9), \"YEAR\" VARCHAR(9), genre VARCHAR(9),"
				+ " comment VARCHAR(99), length BIGINT, rating INT, hits INT, replaygain DOUBLE, track INT,"
				+ " bitrate INT, trackstotal INT, group_id VARCHAR(99))");
		sql.execute("CREATE TABLE FA_FILE_GROUP (fa_file_id VARCHAR(9), fa_group_id VARCHAR(99))");
		sql.execute("CREATE TABLE FA_GROUP (id VARCHAR(99), name VARCHAR(99), parent_id VARCHAR(99), color VARCHAR(9), icon VARCHAR(99))");
		sql.execute("INSERT INTO FA_FILE_VIEW (id, artist, src, bpm, group_id) VALUES ('1', 'Miles Davis', 'a.mp3', 124, '0'),"
				+ " ('2', 'Nina Simone', 'b.mp3', 90, '0')");
		FileArchiveDatabase store = allocate(FileArchiveDatabase.class);
		store.connection = db;
		DatabaseConnection provider = allocate(DatabaseConnection.class);
		set(provider, "connection", db);
		set(store, "connectionProvider", provider);
		set(store, "insertGroupSql", "INSERT INTO FA_GROUP VALUES (?, ?, ?, ?, ?)");
		set(store, "insertFaFileGroupStmt", db.prepareStatement("INSERT INTO FA_FILE_GROUP VALUES (?, ?)"));
		set(store, "deleteGroupStmt", db.prepareStatement("DELETE FROM FA_GROUP WHERE id=?"));
		set(store, "logger", Logger.getLogger(FileArchiveDatabase.class.getName()));
		store.rootGroup = new FolderNode("root");
		FolderNode results = new FolderNode("Search Results");
		results.setId("1");
		store.rootGroup.addChild(results);
		try {
			TagValues bpm = new TagValues();
			bpm.bpmFrom = Double.valueOf(120);
			bpm.bpmTo = Double.valueOf(130);
			store.searchFiles(bpm, false);
			ResultSet linked = sql.executeQuery("SELECT fa_file_id FROM FA_FILE_GROUP");
			assertTrue(linked.next());
			assertEquals("1", linked.getString(1));
			assertFalse(linked.next());
		} finally {
			sql.execute("SHUTDOWN");
		}
	}

	/** A label of the BPM dialog that notes for each new text whether it came on the event thread. */
	private static final class ThreadNotingLabel extends AntialiasedLabel {
		final List<Boolean> onEventThread = new ArrayList<Boolean>();

		public void setText(String text) {
			if (onEventThread != null) {
				onEventThread.add(Boolean.valueOf(SwingUtilities.isEventDispatchThread()));
			}
			super.setText(text);
		}
	}

	@Test
	public void bpmAnalysisShowsTheTrackFromTheEventThread() throws Exception {
		ArrayList<Track2> tracks = new ArrayList<Track2>(Arrays.asList(new Track2(folder.newFile("a.mp3"))));
		ListSaveWorker worker = new ListSaveWorker(tracks);
		Field dialog = ListSaveWorker.class.getDeclaredField("progressDialog");
		dialog.setAccessible(true);
		BpmAnalysisDialog progress = (BpmAnalysisDialog) dialog.get(worker);
		ThreadNotingLabel label = new ThreadNotingLabel();
		progress.currentFileLabel = label;
		try {
			worker.execute();
			worker.get();
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
				}
			});
			assertEquals(Arrays.asList(Boolean.TRUE), label.onEventThread);
		} finally {
			progress.dispose();
		}
	}

	/** Sets a field the test can't reach otherwise (those of JTree, in a tree made without its constructor). */
	private static void put(Object owner, Class<?> type, String name, Object value) throws Exception {
		Field f = Unsafe.class.getDeclaredField("theUnsafe");
		f.setAccessible(true);
		Unsafe unsafe = (Unsafe) f.get(null);
		unsafe.putObject(owner, unsafe.objectFieldOffset(type.getDeclaredField(name)), value);
	}

	@Test
	public void removingAGroupDeletesItFromTheLibrary() throws Exception {
		final List<String> deleted = new ArrayList<String>();
		FileArchiveDatabase store = allocate(FileArchiveDatabase.class);
		store.connection = (Connection) database(Connection.class, null); // the group holds no files
		recordDeletedGroups(store, deleted);
		set(store, "logger", Logger.getLogger(FileArchiveDatabase.class.getName()));
		LibraryManager manager = allocate(LibraryManager.class);
		manager.store = store;
		setInstance(LibraryManager.class, manager);
		try {
			LibraryPanel library = allocate(LibraryPanel.class);
			library.groupManager = manager;
			library.tree = tree();
			FolderNode root = new FolderNode("root");
			FolderNode sets = new FolderNode("Sets");
			FolderNode jazz = new FolderNode("Jazz");
			root.addChild(sets);
			root.addChild(jazz);
			ObjectTreeNode rootNode = new ObjectTreeNode(root);
			ObjectTreeNode setsNode = new ObjectTreeNode(sets);
			rootNode.add(setsNode);
			rootNode.add(new ObjectTreeNode(jazz));
			DefaultTreeSelectionModel selection = new DefaultTreeSelectionModel();
			selection.setSelectionPath(new TreePath(setsNode.getPath()));
			put(library.tree, JTree.class, "treeModel", new LibraryTreeModel(rootNode));
			put(library.tree, JTree.class, "selectionModel", selection);

			library.removeGroup();
			assertEquals(Arrays.asList(sets.getId()), deleted);
		} finally {
			setInstance(LibraryManager.class, null);
		}
	}

	@Test
	public void libraryViewCachingFollowsItsSetting() throws Exception {
		SystemPreferences preferences = SystemPreferences.getInstance();
		preferences.setUseFACaching(false);
		preferences.setUseFAViewCaching(false);
		final PlaylistTableModel2 model = (PlaylistTableModel2) library().table.getModel();
		final Field viewCaching = PlaylistTableModel2.class.getDeclaredField("viewCaching");
		viewCaching.setAccessible(true);
		assertFalse(viewCaching.getBoolean(model));

		preferences.setUseFAViewCaching(true);
		UiWait.waitFor(new Callable<Boolean>() {
			public Boolean call() throws Exception {
				return viewCaching.getBoolean(model);
			}
		});
	}

	/** A deck's playlist takes a copy of the library's track (PlaylistTable.addEntry): its saved loop ranges come along. */
	@Test
	public void aDecksCopyOfATrackKeepsItsSavedLoopRanges() {
		Track2 entry = new Track2(new File("/music/a.mp3"));
		entry.putLoopPoint(0, 1000L, 5000L); // as FileArchiveDatabase reads them
		Track copy = Track.fromEntry(entry);
		assertEquals(Arrays.asList(1000L, 5000L), Arrays.asList(copy.getLoopPoint(0)));
	}
}
