package solvato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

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
}
