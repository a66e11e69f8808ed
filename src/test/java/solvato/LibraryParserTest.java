package solvato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import solvato.itunes.Track;

/**
 * The iTunes library file as the iTunes import reads it: playlists with the indices of their tracks,
 * track values and file paths, and the status for a broken or missing file.
 */
public class LibraryParserTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private static final String LIBRARY = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
			+ "<!DOCTYPE plist PUBLIC \"-//Apple Computer//DTD PLIST 1.0//EN\" \"http://www.apple.com/DTDs/PropertyList-1.0.dtd\">\n"
			+ "<plist version=\"1.0\"><dict>\n"
			+ "<key>Major Version</key><integer>1</integer>\n"
			+ "<key>Tracks</key><dict>\n"
			+ " <key>101</key><dict><key>Track ID</key><integer>101</integer><key>Name</key><string>Song A</string>"
			+ "<key>Artist</key><string>Artist A</string><key>Rating</key><integer>80</integer>"
			+ "<key>Track Type</key><string>File</string>"
			+ "<key>Location</key><string>file://localhost/Users/me/Music/Song%20A.mp3</string></dict>\n"
			+ " <key>102</key><dict><key>Track ID</key><integer>102</integer><key>Name</key><string>Radio</string>"
			+ "<key>Track Type</key><string>URL</string><key>Location</key><string>http://radio.example/stream</string></dict>\n"
			+ "</dict>\n"
			+ "<key>Playlists</key><array>\n"
			+ " <dict><key>Name</key><string>Library</string><key>Playlist ID</key><integer>1</integer>"
			+ "<key>Playlist Items</key><array><dict><key>Track ID</key><integer>101</integer></dict>"
			+ "<dict><key>Track ID</key><integer>102</integer></dict></array></dict>\n"
			+ " <dict><key>Name</key><string>Party</string><key>Playlist ID</key><integer>7</integer>"
			+ "<key>Playlist Items</key><array><dict><key>Track ID</key><integer>102</integer></dict></array></dict>\n"
			+ "</array></dict></plist>\n";

	@Test
	public void readsPlaylistsAndTracks() throws Exception {
		File file = folder.newFile("iTunes Music Library.xml");
		FileAccess.writeFile(file, LIBRARY);
		ITunesLibraryManager manager = ITunesLibraryManager.getInstance();
		assertTrue(manager.loadLibrary(file));

		ArrayList<Playlist> playlists = manager.getPlaylists();
		assertEquals(2, playlists.size());
		Playlist party = manager.getPlaylistById(7);
		assertEquals("Party", party.getName());
		assertEquals(1, party.getTracks().size());
		Track radio = (Track) manager.getTracks().get(party.getTracks().get(0).intValue());
		assertEquals("Radio", radio.title);
		assertNull(radio.getFilePath());

		Track song = (Track) manager.getTracks().get(playlists.get(0).getTracks().get(0).intValue());
		assertEquals("Artist A", song.artist);
		assertEquals(80, song.rating);
		assertEquals(new File("/Users/me/Music/Song A.mp3").getPath(), song.getFilePath());
	}

	@Test
	public void reportsBrokenAndMissingLibraries() throws Exception {
		File broken = folder.newFile("broken.xml");
		FileAccess.writeFile(broken, "<plist><array/></plist>");
		LibraryParser parser = new LibraryParser(new Library(), broken);
		parser.load();
		assertFalse(parser.isLoaded());
		assertEquals(LibraryParser.STATUS_BAD_FORMAT, parser.status);

		parser.setFile(new File(folder.getRoot(), "missing.xml"));
		parser.load();
		assertEquals(LibraryParser.STATUS_NOT_FOUND, parser.status);
	}

	@Test
	public void filtersTheShownTracksByText() throws Exception {
		File file = folder.newFile("lib.xml");
		FileAccess.writeFile(file, LIBRARY);
		Library library = new Library();
		new LibraryParser(library, file).load();
		ListFilter filter = new ListFilter(library);
		filter.setColumn(0);
		assertEquals(2, library.sortedIndices.length);
		filter.filterByText("artist a");
		assertEquals(1, library.sortedIndices.length);
		assertEquals("Song A", ((Track) library.tracks.get(library.sortedIndices[0].intValue())).title);
	}

	@Test
	public void deletingACharacterWidensTheSearchAgain() throws Exception {
		File file = folder.newFile("typed.xml");
		FileAccess.writeFile(file, LIBRARY);
		Library library = new Library();
		new LibraryParser(library, file).load();
		final ListFilter filter = new ListFilter(library);
		filter.setColumn(0);
		final PlainDocument search = new PlainDocument();
		search.addDocumentListener(new DocumentListener() {
			public void insertUpdate(DocumentEvent e) { changed(e); }
			public void removeUpdate(DocumentEvent e) { changed(e); }
			public void changedUpdate(DocumentEvent e) { }
			private void changed(DocumentEvent e) {
				try {
					filter.handleTextChange(e, search.getText(0, search.getLength()));
				} catch (BadLocationException ex) {
					throw new AssertionError(ex);
				}
			}
		});
		search.insertString(0, "s", null);
		search.insertString(1, "o", null);
		assertEquals(1, library.sortedIndices.length);
		search.remove(0, 1); // "o" is in "Song A" and in "Radio"
		assertEquals(2, library.sortedIndices.length);
	}
}
