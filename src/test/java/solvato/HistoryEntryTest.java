package solvato;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.HashSet;

import org.junit.Test;

/**
 * Recording the play history: a session knows a song it has recorded (an entry for the same file),
 * so the song isn't recorded twice, but not another song.
 */
public class HistoryEntryTest {

	@Test
	public void aSessionKnowsTheFilesItRecorded() {
		MixingSession session = new MixingSession();
		session.add(new HistoryEntry(new Track2(new File("/music/a.mp3"))));

		// MixingHistory.containsSong asks this with a new entry for the song
		assertTrue(session.contains(new HistoryEntry(new Track(new File("/music/a.mp3")))));
		assertFalse(session.contains(new HistoryEntry(new Track2(new File("/music/b.mp3")))));
	}

	@Test
	public void equalTracksAreFoundInAHashSet() {
		HashSet<Track2> tracks = new HashSet<Track2>();
		tracks.add(new Track2(new File("/music/a.mp3")));

		assertTrue(tracks.contains(new Track2(new File("/music/A.mp3"))));
		assertFalse(tracks.contains(new Track2(new File("/music/b.mp3"))));
	}
}
