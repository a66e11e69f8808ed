package solvato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.Test;

import sun.misc.Unsafe;

/**
 * Preview player: while a track previews, the panel shows the time played and
 * the time left of the track.
 */
public class PreviewPlayerTest {

	@Test
	public void showsElapsedAndRemainingTime() {
		PreviewPlayerPanel preview = PreviewPlayerPanel.getInstance(null);
		Player engine = preview.player;
		preview.player = new RecordingPlayer(3) {
			public long getLength() {
				return 185000L;
			}
		};
		try {
			preview.updateTimeDisplay(61230L, true);
		} finally {
			preview.player = engine;
		}

		List<String> times = new ArrayList<String>();
		for (Component c : preview.getComponents()) {
			if (c instanceof SkinnedLabel) {
				times.add(((SkinnedLabel) c).getText());
			}
		}
		assertEquals(" 01:01:23", times.get(0));
		assertEquals("-02:03:77", times.get(1));
	}

	/**
	 * A selected track starts playing, and the stop stops the playback (the engine stays up).
	 * The library panel whose table marks the previewed track is made without its constructor (the
	 * library database can't open here), with made decks.
	 */
	@Test
	public void selectedTrackPlaysAndStops() throws Exception {
		final PreviewPlayerPanel preview = PreviewPlayerPanel.getInstance(null);
		Field f = Unsafe.class.getDeclaredField("theUnsafe");
		f.setAccessible(true);
		Unsafe unsafe = (Unsafe) f.get(null);
		DualSoundPlayerPanel decks = DualSoundPlayerPanel.instance;
		if (decks == null) {
			DualSoundPlayerPanel.instance = (DualSoundPlayerPanel) unsafe.allocateInstance(DualSoundPlayerPanel.class);
		}
		final LibraryPanel library = (LibraryPanel) unsafe.allocateInstance(LibraryPanel.class);
		LibraryPanel mixer = preview.mixer;
		Player engine = preview.player;
		final RecordingPlayer player = new RecordingPlayer(3);
		preview.player = player;
		try {
			SwingUtilities.invokeAndWait(() -> {
				library.table = new FileArchiveTable(library);
				preview.mixer = library;
				preview.onSongSelected(new Track2(new File("/music/a.mp3")));
				assertEquals(1, preview.state);
				assertTrue(player.calls.contains("play()"));
				preview.stop();
			});
		} finally {
			preview.mixer = mixer;
			preview.player = engine;
			DualSoundPlayerPanel.instance = decks;
		}
		assertEquals(0, preview.state);
		assertTrue(player.calls.contains("stop()"));
		assertFalse(player.calls.contains("releaseEngine()"));
	}
}
