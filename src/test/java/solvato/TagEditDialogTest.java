package solvato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Renaming a file after its tags: the name built from the rename pattern, and the rename itself
 * (the track follows the file; an existing target is not overwritten).
 */
public class TagEditDialogTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void buildsTheFileNameFromThePattern() {
		String path = new File("/music/in", "track01.MP3").getPath();
		assertEquals(new File("/music/in", "AC_DC - Back_ in Black.MP3").getPath(),
				TagEditDialog.buildFileName("{artist} - {title}", " AC/DC ", "Back: in Black", path));
		assertEquals(new File("/music/in", "Song (Artist).MP3").getPath(),
				TagEditDialog.buildFileName("{title} ({artist})", "Artist", "Song", path));
		// nothing to name the file after: it keeps its name
		assertEquals(path, TagEditDialog.buildFileName("{artist}", "", null, path));
	}

	@Test
	public void renamesTheFileOfATrack() throws Exception {
		File file = folder.newFile("old.mp3");
		File taken = folder.newFile("taken.mp3");
		Track2 track = new Track2(file);
		String target = new File(folder.getRoot(), "new.mp3").getAbsolutePath();
		assertTrue(TagEditDialog.renameFile(track, target, false));
		assertEquals(target, track.getPath());
		assertTrue(new File(target).exists());
		assertFalse(file.exists());

		assertFalse(TagEditDialog.renameFile(track, taken.getAbsolutePath(), false));
		assertEquals(target, track.getPath());
	}
}
