package solvato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.Vector;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A deck playlist saved as .m3u and added again: the extended info lines, the entries read back in
 * order, and a relative entry resolved against the playlist's folder.
 */
public class PlaylistFileTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private Track track(File file, String artist, String title, long length) {
		Track track = new Track(file);
		track.setArtist(artist);
		track.setAlbum(title);
		track.setLength(length);
		return track;
	}

	@Test
	public void writesAndReadsBackAnExtendedPlaylist() throws Exception {
		File a = folder.newFile("a.mp3");
		File b = folder.newFile("b $1.mp3");
		ArrayList<Track> tracks = new ArrayList<Track>();
		tracks.add(track(a, "Artist", "Song", 185000));
		tracks.add(track(b, "Other $1", "Title \\x", 61000));
		File m3u = new File(folder.getRoot(), "list.m3u");
		new PlaylistFile().writePlaylist(tracks, m3u, 0);

		String text = FileAccess.readFile(m3u);
		assertTrue(text, text.startsWith("#EXTM3U"));
		assertTrue(text, text.contains("#EXTINF:185,Artist - Song"));
		assertTrue(text, text.contains("#EXTINF:61,Other $1 - Title \\x"));

		Vector entries = new PlaylistFile().readPlaylist(m3u);
		assertEquals(2, entries.size());
		assertEquals(a.getAbsolutePath(), entries.get(0));
		assertEquals(b.getAbsolutePath(), entries.get(1));
	}

	@Test
	public void resolvesRelativeEntriesAgainstThePlaylistFolder() throws Exception {
		File song = folder.newFile("song.mp3");
		File m3u = new File(folder.getRoot(), "plain.m3u");
		FileAccess.writeFile(m3u, song.getAbsolutePath() + "\nsong.mp3\n");
		Vector entries = new PlaylistFile().readPlaylist(m3u);
		assertEquals(2, entries.size());
		assertEquals(song.getAbsolutePath(), entries.get(1));
	}

	@Test
	public void resolvesARelativeFirstEntryAgainstThePlaylistFolder() throws Exception {
		File first = folder.newFile("first.mp3");
		File second = folder.newFile("second.mp3");
		File m3u = new File(folder.getRoot(), "relative.m3u");
		FileAccess.writeFile(m3u, "first.mp3\nsecond.mp3\n");
		Vector entries = new PlaylistFile().readPlaylist(m3u);
		assertEquals(2, entries.size());
		assertEquals(first.getAbsolutePath(), entries.get(0));
		assertEquals(second.getAbsolutePath(), entries.get(1));
	}
}
