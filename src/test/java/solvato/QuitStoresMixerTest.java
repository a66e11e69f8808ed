package solvato;

import static org.junit.Assert.assertEquals;

import com.solvato.preferences.SystemPreferences;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.prefs.Preferences;

import javax.swing.SwingUtilities;

import org.junit.Test;

import sun.misc.Unsafe;

/**
 * Quitting stores the mixer: the shutdown worker hands on to the mixer, which
 * stores the crossfader (put back to the centre first if the user chose so).
 * The decks are made without their constructor (their playlists open the library
 * database, which can't open here); they hold the engine players the mixer drives.
 */
public class QuitStoresMixerTest {

	@Test
	public void shutdownStoresTheMovedCrossfader() throws Exception {
		Field f = Unsafe.class.getDeclaredField("theUnsafe");
		f.setAccessible(true);
		Unsafe unsafe = (Unsafe) f.get(null);
		DualSoundPlayerPanel decks = (DualSoundPlayerPanel) unsafe.allocateInstance(DualSoundPlayerPanel.class);
		decks.firstPlayer = (SoundPlayerPanel) unsafe.allocateInstance(SoundPlayerPanel.class);
		decks.firstPlayer.settings = ModelFactory.getInstance().createPlayer();
		decks.secondPlayer = (SoundPlayerPanel) unsafe.allocateInstance(SoundPlayerPanel.class);
		decks.secondPlayer.settings = ModelFactory.getInstance().createPlayer();
		MainPanel main = MainWindow.getInstance().mainPanel;
		DualSoundPlayerPanel mainDecks = main.dualSoundPlayer;
		main.dualSoundPlayer = decks;

		SystemPreferences prefs = SystemPreferences.getInstance();
		Preferences node = prefs.getUserPrefs();
		Map<String, String> before = new HashMap<String, String>();
		for (String key : node.keys()) {
			before.put(key, node.get(key, null));
		}
		File windowState = WindowStateStore.getInstance().getDefaultFile();
		byte[] savedState = windowState.exists() ? Files.readAllBytes(windowState.toPath()) : null;
		try {
			final CrossfaderSlider fader = AppContext.getInstance().midSection.primaryPanel;
			ShutdownWorker shutdown = new ShutdownWorker(MainWindow.getInstance(), null);

			prefs.setResetCrossfaderOnQuit(false);
			prefs.setMixerCrossfader(0);
			SwingUtilities.invokeAndWait(() -> fader.setValue(1500));
			shutdown.doInBackground();
			assertEquals(1500, prefs.getMixerCrossfader());

			prefs.setResetCrossfaderOnQuit(true);
			shutdown.doInBackground();
			assertEquals(fader.getMaximum() / 2, prefs.getMixerCrossfader());
		} finally {
			main.dualSoundPlayer = mainDecks;
			for (String key : node.keys()) {
				if (!before.containsKey(key)) {
					node.remove(key);
				}
			}
			for (Map.Entry<String, String> e : before.entrySet()) {
				node.put(e.getKey(), e.getValue());
			}
			if (savedState != null) {
				Files.write(windowState.toPath(), savedState);
			} else {
				windowState.delete();
			}
		}
	}
}
