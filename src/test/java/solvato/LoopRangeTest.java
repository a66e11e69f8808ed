package solvato;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Loop in/out: a deck's loop range saved to a bank of the track is kept as an
 * in/out pair and read back from that bank when the bank is loaded.
 */
public class LoopRangeTest {

	@Test
	public void savedLoopRangeIsKeptPerBank() {
		Track track = new Track("/music/a.mp3");

		assertTrue(track.putLoopPoint(2, 1500L, 9750L));
		track.putLoopPoint(0, 0L, 400L);

		assertTrue(track.getLoopPoints().containsKey(Integer.valueOf(2)));
		assertFalse(track.getLoopPoints().containsKey(Integer.valueOf(1)));
		assertArrayEquals(new Long[] { 1500L, 9750L }, track.getLoopPoint(2));
		assertArrayEquals(new Long[] { 0L, 400L }, track.getLoopPoint(0));
	}
}
