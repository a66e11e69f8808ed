package solvato;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Reading the tags of a file that has none: artist and title come from a file name
 * "artist - title.ext", else both are the name without extension.
 */
public class FileNameMetadataTest {

	@Test
	public void takesArtistAndTitleFromTheFileName() {
		FileNameMetadata tags = new FileNameMetadata("/music/Daft Punk - One More Time.mp3");
		assertEquals("Daft Punk", tags.getArtist());
		// the title goes to the member the tag of the title is stored under
		assertEquals("One More Time", tags.getTitle());

		tags = new FileNameMetadata("/music/track01.mp3");
		assertEquals("track01", tags.getArtist());
		assertEquals("track01", tags.getTitle());
	}
}
