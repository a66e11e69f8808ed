package solvato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.solvato.preferences.SystemPreferences;

import java.awt.event.KeyEvent;
import java.io.File;
import java.lang.reflect.Field;

import javax.swing.ComponentInputMap;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The keyboard keymap: export to a .ukm file, import it back, the shortcut texts the menus show, the
 * applied keymap kept for the next start, and a key of the default keymap reaching its action.
 */
public class ShortcutManagerTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private String home = System.getProperty("user.home");

	private static SavedPreferences saved;

	private static Object savedTovModel;

	/**
	 * The decks whose playlist tables the keymap is also applied to, and the talk-over model of the
	 * mixer, made as MainWindow makes it.
	 */
	@BeforeClass
	public static void buildDecks() throws Exception {
		saved = new SavedPreferences(SystemPreferences.class);
		BuiltDecks.build();
		savedTovModel = tovModel(null);
		DualSoundPlayerPanel decks = DualSoundPlayerPanel.getInstance();
		ModelFactory.getInstance().createTovModel(decks.firstPlayer.settings, decks.secondPlayer.settings);
	}

	@AfterClass
	public static void putBack() throws Exception {
		tovModel(savedTovModel);
		BuiltDecks.putBack();
		saved.restore();
	}

	private static Object tovModel(Object value) throws Exception {
		Field f = ModelFactory.class.getDeclaredField("tovModel");
		f.setAccessible(true);
		Object old = f.get(ModelFactory.getInstance());
		f.set(ModelFactory.getInstance(), value);
		return old;
	}

	/** The applied keymap is written under the user directory: a fresh one for each test. */
	@Before
	public void useATemporaryUserDirectory() {
		SystemPreferences.getInstance();
		System.setProperty("user.home", folder.getRoot().getPath());
		SystemPreferences.getInstance().getUMDataDirectory().mkdirs(); // as the start does
	}

	@After
	public void restoreTheUserDirectory() {
		System.setProperty("user.home", home);
	}

	@Test
	public void keymapExportedToUkmIsImportedBack() throws Exception {
		ShortcutManager manager = ShortcutManager.getInstance();
		manager.component = new JPanel();
		ComponentInputMap keymap = new ComponentInputMap(manager.component);
		keymap.put(KeyStroke.getKeyStroke("control released F3"), "p1_play");
		keymap.put(KeyStroke.getKeyStroke("shift P"), "p2_loadSelectedFile");
		File file = folder.newFile("mine.ukm");

		assertTrue(manager.saveKeyMap(keymap, file));
		ComponentInputMap imported = manager.readKeyMap(file);

		assertEquals(2, imported.size());
		assertEquals("p1_play", imported.get(KeyStroke.getKeyStroke("control released F3")));
		assertEquals("p2_loadSelectedFile", imported.get(KeyStroke.getKeyStroke("shift P")));
		assertNull(manager.readKeyMap(new File(folder.getRoot(), "missing.ukm")));
	}

	@Test
	public void shortcutTextNamesTheBoundKeys() {
		ShortcutManager manager = ShortcutManager.getInstance();
		manager.component = new JPanel();
		manager.inputMap = new ComponentInputMap(manager.component);
		manager.inputMap.put(KeyStroke.getKeyStroke("control released F3"), "p1_play");

		assertEquals("Ctrl+F3", manager.getShortcutText("p1_play"));
		assertEquals("", manager.getShortcutText("quit"));
	}

	@Test
	public void appliedKeymapIsBackAfterARestart() throws Exception {
		ShortcutManager manager = ShortcutManager.getInstance();
		manager.component = new JPanel();
		manager.setupInputMap(null);
		// edited on the keymap card and applied
		ComponentInputMap edited = manager.clone();
		edited.remove(KeyStroke.getKeyStroke("control released F3"));
		edited.put(KeyStroke.getKeyStroke("control Q"), "p1_play");
		manager.setupInputMap(edited);

		// the next start
		manager.inputMap = null;
		manager.component = new JPanel();
		assertTrue(manager.loadLastKeyMapping());
		assertEquals(KeyStroke.getKeyStroke("control Q"), manager.findKeyStroke("p1_play"));
	}

	@Test
	public void talkOverKeyTogglesTalkOver() throws Exception {
		final ShortcutManager manager = ShortcutManager.getInstance();
		final JFrame frame = new JFrame();
		try {
			SwingUtilities.invokeAndWait(() -> {
				manager.component = new JPanel();
				new PlayerKeyBindings(1).bindTo(manager.component);
				frame.add(manager.component);
				frame.pack();
				frame.setVisible(true); // window keys reach showing components only
			});
			final TovManualButton tov = AppContext.getInstance().midSection.fadingPanel.getFadingSlider();
			final boolean before = tov.isSelected();
			SwingUtilities.invokeAndWait(() -> manager.setupInputMap(null));

			SwingUtilities.invokeAndWait(() -> pressAltO(manager));
			assertEquals(!before, tov.isSelected());
			SwingUtilities.invokeAndWait(() -> pressAltO(manager));
			assertEquals(before, tov.isSelected());
		} finally {
			SwingUtilities.invokeAndWait(() -> frame.dispose());
		}
	}

	private static void pressAltO(ShortcutManager manager) {
		SwingUtilities.processKeyBindings(new KeyEvent(manager.component, KeyEvent.KEY_PRESSED,
				System.currentTimeMillis(), KeyEvent.ALT_DOWN_MASK, KeyEvent.VK_O, 'o'));
	}
}
