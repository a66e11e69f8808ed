package solvato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;
import java.awt.event.ContainerEvent;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.jdom.Element;
import org.junit.BeforeClass;
import org.junit.Test;

import com.solvato.preferences.SystemPreferences;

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

	/** A skin without a label, or with a label size that is no number, still gives the label a font and a colour. */
	@Test
	public void lcdLabelMissingOrCorruptInTheSkinKeepsFontAndColour() throws Exception {
		LcdScreen lcd = BuiltDecks.allocate(LcdScreen.class);
		Font header = new Font("Dialog", Font.BOLD, 12);
		for (String name : new String[] { "headerFont", "logger" }) {
			Field f = LcdScreen.class.getDeclaredField(name);
			f.setAccessible(true);
			f.set(lcd, name.equals("logger") ? Logger.getLogger(LcdScreen.class.getName()) : header);
		}
		Method applyStyle = LcdScreen.class.getDeclaredMethod("applyStyle", LcdElementStyle.class, Element.class);
		applyStyle.setAccessible(true);
		Element corrupt = new Element("pitch").setAttribute("x", "5").setAttribute("y", "6").setAttribute("fontsize", "big");
		Element badColour = new Element("bpm").setAttribute("color", "red");
		for (Element label : new Element[] { null, corrupt, badColour }) {
			LcdElementStyle style = new LcdElementStyle(lcd);
			applyStyle.invoke(lcd, style, label);
			assertEquals(Color.black, style.color);
			assertEquals(header, style.font);
		}
	}

	/** A playing deck asks before it takes another track, and asks on the event thread. */
	@Test
	public void interruptConfirmationIsShownOnTheEventThread() throws Exception {
		SavedPreferences saved = new SavedPreferences(SystemPreferences.class);
		SystemPreferences.getInstance().sp_setLoadTracksOnlyIfPlayerIsStopped(false);
		SystemPreferences.getInstance().setShowPlayerInterruptConfirmation(true);
		SoundPlayerPanel deck = BuiltDecks.allocate(SoundPlayerPanel.class);
		deck.settings = new RecordingPlayer(1) {
			public boolean isEnginePlaying() { return true; }
		};
		Track track = new Track("/music/c.mp3");
		track.setBank(0);
		final JOptionPane[] pane = new JOptionPane[1];
		final boolean[] onEventThread = new boolean[1];
		AWTEventListener listener = e -> {
			if (((ContainerEvent) e).getChild() instanceof JOptionPane && pane[0] == null) {
				onEventThread[0] = SwingUtilities.isEventDispatchThread();
				pane[0] = (JOptionPane) ((ContainerEvent) e).getChild();
			}
		};
		Toolkit.getDefaultToolkit().addAWTEventListener(listener, AWTEvent.CONTAINER_EVENT_MASK);
		try {
			FutureTask<Object> load = new FutureTask<Object>(new TrackLoadWorker(deck, track)::doInBackground);
			new Thread(load).start();
			UiWait.waitFor(() -> pane[0] != null && pane[0].isShowing());
			SwingUtilities.invokeAndWait(() -> pane[0].setValue(JOptionPane.NO_OPTION));
			assertEquals(Boolean.FALSE, load.get(10, TimeUnit.SECONDS));
			assertTrue(onEventThread[0]);
		} finally {
			Toolkit.getDefaultToolkit().removeAWTEventListener(listener);
			if (pane[0] != null) {
				SwingUtilities.invokeAndWait(() -> pane[0].setValue(JOptionPane.CLOSED_OPTION)); // closes it if still open
			}
			saved.restore();
		}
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
