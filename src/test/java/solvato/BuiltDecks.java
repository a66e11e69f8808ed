package solvato;

import java.io.PrintStream;
import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Properties;

import javax.swing.SwingUtilities;

import sun.misc.Unsafe;

/**
 * The two decks and the mixer sections, made as DualSoundPlayerPanel's constructor and MainWindow
 * make them, with two stand-ins: the deck playlists read an empty in-memory database (the file
 * archive's own is a hidden resource), and the middle console, which needs a skin, is only its
 * controller cell (ComponentPanel) and its sample bank.
 */
final class BuiltDecks {

	private static Connection connection;

	private static Object savedDatabase, savedArchive, savedDecks, savedMixer;

	private BuiltDecks() {
	}

	static <T> T allocate(Class<T> type) throws Exception {
		Field f = Unsafe.class.getDeclaredField("theUnsafe");
		f.setAccessible(true);
		return type.cast(((Unsafe) f.get(null)).allocateInstance(type));
	}

	static Object swap(Class<?> type, String name, Object value) throws Exception {
		Field f = type.getDeclaredField(name);
		f.setAccessible(true);
		Object old = f.get(null);
		f.set(null, value);
		return old;
	}

	static void build() throws Exception {
		PrintStream err = System.err;
		final SplashScreen splash = SplashScreen.getInstance();
		System.setErr(err);
		Class.forName("org.hsqldb.jdbcDriver");
		DatabaseConnection database = allocate(DatabaseConnection.class);
		connection = DriverManager.getConnection("jdbc:hsqldb:mem:builtdecks", "SA", "");
		connection.createStatement().execute("CREATE TABLE FA_FILE (id VARCHAR(32) PRIMARY KEY)");
		Field field = DatabaseConnection.class.getDeclaredField("connection");
		field.setAccessible(true);
		field.set(database, connection);
		savedDatabase = swap(DatabaseConnection.class, "instance", database);
		FileArchiveDatabase archive = allocate(FileArchiveDatabase.class);
		archive.sqlProperties = new Properties();
		savedArchive = swap(FileArchiveDatabase.class, "instance", archive);
		final DualSoundPlayerPanel decks = allocate(DualSoundPlayerPanel.class);
		final MiddleConsolePanel console = allocate(MiddleConsolePanel.class);
		savedDecks = swap(DualSoundPlayerPanel.class, "instance", decks);
		savedMixer = swap(AppContext.class, "instance", null);
		SwingUtilities.invokeAndWait(() -> {
			splash.setupLayout();
			decks.firstPlayer = new SoundPlayerPanel(decks, ModelFactory.getInstance().createPlayer());
			decks.secondPlayer = new SoundPlayerPanel(decks, ModelFactory.getInstance().createPlayer());
			decks.consolePanel = console;
			console.coverPanel = new ComponentPanel(null);
			console.infoPanel = new MiddleConsolePanel2(null);
			// as MiddleConsolePanel2 makes it behind the licence gate (feature 19); Radius 1000 binds its pads
			console.infoPanel.samplePlayer = new SampleBankPanel(null, 100);
			MainWindow.getInstance().mainPanel.dualSoundPlayer = decks;
			AppContext.getInstance();
		});
	}

	/** Puts the program's own instances back and drops the in-memory database. */
	static void putBack() throws Exception {
		swap(DatabaseConnection.class, "instance", savedDatabase);
		swap(FileArchiveDatabase.class, "instance", savedArchive);
		swap(DualSoundPlayerPanel.class, "instance", savedDecks);
		swap(AppContext.class, "instance", savedMixer);
		MainWindow.getInstance().mainPanel.dualSoundPlayer = (DualSoundPlayerPanel) savedDecks;
		connection.createStatement().execute("SHUTDOWN");
	}
}
