package solvato;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solvato.preferences.SystemPreferences;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The nag window the start shows when the engine asks for it: the program
 * goes on only once the countdown has ended and the user closes the window;
 * when the engine ends the nag itself, closing it starts nothing more.
 */
public class NagWindowTest {

	@Test
	public void programGoesOnAfterTheCountdown() throws Exception {
		final boolean[] started = {false};
		SavedPreferences saved = new SavedPreferences(SystemPreferences.class);
		final Application nag = Application.getInstance();
		SwingUtilities.invokeAndWait(() -> nag.show(() -> started[0] = true));
		try {
			nag.timer.stop();
			assertFalse(nag.closeButton.isEnabled());
			CountdownTimerListener tick = new CountdownTimerListener(nag);
			while (nag.countdown > 0) {
				tick.actionPerformed(null);
			}
			assertTrue(nag.closeButton.isEnabled());
			SwingUtilities.invokeAndWait(() -> nag.closeButton.doClick());
			assertTrue(started[0]);

			started[0] = false;
			SwingUtilities.invokeAndWait(() -> nag.showCloseButton());
			SwingUtilities.invokeAndWait(() -> nag.closeButton.doClick());
			assertFalse(started[0]);
		} finally {
			nag.dispose();
			saved.restore();
		}
	}
}
