package solvato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.solvato.preferences.SystemPreferences;

/**
 * Middle console, first panel: once the program is up it shows the card chosen
 * last time (here the artist cover), and a card chosen is remembered.
 */
public class MiddleConsoleTest {

	@Test
	public void showsTheRememberedCard() throws Exception {
		SavedPreferences saved = new SavedPreferences(SystemPreferences.class);
		SystemPreferences prefs = SystemPreferences.getInstance();
		prefs.setMiddleConsolePanel1Card("card.artistcover");
		try {
			ComponentPanel console = new ComponentPanel(null);
			console.updateView();
			assertTrue(console.artistCover.isVisible());

			console.setCard("card.clock");
			assertEquals("card.clock", prefs.getMiddleConsolePanel1Card());
			assertFalse(console.artistCover.isVisible());
		} finally {
			saved.restore();
		}
	}
}
