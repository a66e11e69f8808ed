package solvato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;

import javax.swing.ComponentInputMap;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The keyboard keymap: export to a .ukm file, import it back, and the shortcut texts the menus show.
 */
public class ShortcutManagerTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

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
}
