package solvato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Font;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A deck's engine player: loading a track, play/pause, frame search and pitch bend as the
 * deck's buttons call them (the engine itself is the stand-in here).
 */
public class DeckEngineTest {

	@BeforeClass
	public static void startEngine() {
		AudioPlayer.initAudioEngine();
	}

	@Test
	public void loadedTrackPausesAndIsSearchedFrameByFrame() {
		AudioPlayer deck = new AudioPlayer(1);
		deck.stepForward(false);
		assertFalse(deck.isPlaying());

		assertEquals(1, deck.load("/music/a.mp3"));
		assertEquals("/music/a.mp3", deck.getFileName());
		deck.togglePause();
		assertTrue(deck.isPaused());
		deck.togglePause();
		assertFalse(deck.isPaused());
		deck.stepBackward(true);
		assertTrue(deck.isPlaying()); // in search mode
		deck.endSearch();
		assertFalse(deck.isPlaying());

		deck.unload();
		assertNull(deck.getFile());
	}

	@Test
	public void pitchBendMovesFromTheCurrentPitch() {
		AudioPlayer deck = new AudioPlayer(2);
		deck.load("/music/b.mp3");
		deck.setPitch(102);
		assertEquals(102, deck.getPitch(), 1e-9);
		deck.pitchUp(1.5);
		assertEquals(103.5, deck.getPitch(), 1e-9);
		deck.pitchDown(3.5);
		assertEquals(100, deck.getPitch(), 1e-9);
	}

	/** The elapsed time sits centred in its place on the lcd, however wide the remaining time is. */
	@Test
	public void lcdCentresTheElapsedTimeByItsOwnWidth() throws Exception {
		LcdScreen lcd = BuiltDecks.allocate(LcdScreen.class);
		lcd.trackTitle = "";
		lcd.currentTime = " 00:00:01";
		Color[] colors = { Color.BLACK, Color.RED, Color.BLUE };
		String[] styles = { "pitchStyle", "plusTimeStyle", "minusTimeStyle" };
		for (int i = 0; i < styles.length; i++) {
			LcdElementStyle style = new LcdElementStyle(lcd);
			style.x = 60;
			style.y = 30 + 40 * i;
			style.color = colors[i];
			style.font = new Font("Dialog", Font.PLAIN, 20);
			Field f = LcdScreen.class.getDeclaredField(styles[i]);
			f.setAccessible(true);
			f.set(lcd, style);
		}
		Field alpha = LcdScreen.class.getDeclaredField("alpha");
		alpha.setAccessible(true);
		alpha.set(lcd, new float[] { 0f });

		lcd.remainingTime = "- 00:00:01";
		int narrow = leftmostRed(lcd);
		lcd.remainingTime = "- 103:25:40";
		assertEquals(narrow, leftmostRed(lcd));
	}

	private static int leftmostRed(LcdScreen lcd) {
		BufferedImage image = new BufferedImage(200, 120, BufferedImage.TYPE_INT_ARGB);
		lcd.paintComponent(image.createGraphics());
		for (int x = 0; x < 200; x++) {
			for (int y = 40; y < 80; y++) {
				Color c = new Color(image.getRGB(x, y), true);
				if (c.getAlpha() > 0 && c.getRed() > 0 && c.getBlue() == 0) {
					return x;
				}
			}
		}
		return -1;
	}
}
