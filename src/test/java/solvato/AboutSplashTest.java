package solvato;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.PrintStream;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * "About": the splash screen is shown again without its progress bar, and a
 * click on it closes it.
 */
public class AboutSplashTest {

	@Test
	public void aboutShowsTheSplashUntilClicked() throws Exception {
		PrintStream err = System.err;
		final SplashScreen splash = SplashScreen.getInstance();
		System.setErr(err);
		// made before the window shows: MouseEvent's class set-up and the X event thread can lock each other
		MouseEvent click = new MouseEvent(splash, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 10, 10, 1, false);
		SwingUtilities.invokeAndWait(() -> {
			splash.setupLayout();
			splash.hideProgressBar(true);
		});
		assertTrue(splash.getFrame().isVisible());

		for (MouseListener listener : splash.getMouseListeners()) {
			listener.mouseClicked(click);
		}
		assertFalse(splash.getFrame().isDisplayable());
	}
}
