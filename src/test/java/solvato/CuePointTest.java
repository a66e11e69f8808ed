package solvato;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Cue points 1-4: a cue point stored with the track is found again by its
 * number; an unset one answers -1, which the deck takes as "don't seek".
 */
public class CuePointTest {

	@Test
	public void storedCuePointIsFoundByItsNumber() {
		Track track = new Track("/music/c.mp3");
		assertEquals(-1L, track.getCuePoint(1));

		track.getCuePoints().put(Integer.valueOf(3), Long.valueOf(61250L));

		assertEquals(61250L, track.getCuePoint(3));
		assertEquals(-1L, track.getCuePoint(2));
	}
}
