package solvato;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Silence analysis on loading a track: when the engine finds no silence the
 * track keeps its whole length, the deck isn't moved, and the deck's listeners
 * are told the analysis is done (event 12).
 */
public class SilenceDetectTaskTest {

	private int doneEvents;

	@Test
	public void noSilenceFoundKeepsTheWholeTrack() {
		Track track = new Track("/music/d.mp3");
		track.setLength(200000L);
		PlayerStateListener listener = new PlayerStateListener() {
			public void playerStateChanged(PlayerEvent event) {
				if (event.eventId == 12) {
					doneEvents++;
				}
			}
		};
		PlayerStateNotifier.getInstance().addListener(listener);
		try {
			new SilenceDetectTask(new TrackLoadWorker(null, track)).run();
		} finally {
			PlayerStateNotifier.getInstance().removeListener(listener);
		}

		assertEquals(200000L, track.getEffectiveLength());
		assertEquals(1, doneEvents);
	}
}
