package solvato;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Silence analysis: the detected start offset and end of the audible part make
 * the track's effective length, which the deck and AutoMix play to, unless the
 * alternate length is switched off.
 */
public class SilenceRangeTest {

	@Test
	public void detectedSilenceShortensTheTrack() {
		Track track = new Track("/music/b.mp3");
		track.setLength(240000L);
		assertEquals(240000L, track.getEffectiveLength());

		track.setStartOffset(1200);
		track.setLengthOverride(231500);
		assertEquals(1200L, track.getStartOffset());
		assertEquals(231500L, track.getEffectiveLength());

		Track2.setUseAlternateLength(false);
		try {
			assertEquals(240000L, track.getEffectiveLength());
		} finally {
			Track2.setUseAlternateLength(true);
		}
	}
}
