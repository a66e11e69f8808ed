package solvato;

import static org.junit.Assert.assertTrue;

import com.solvato.preferences.SystemPreferences;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.Field;
import java.util.List;

import javax.swing.SwingUtilities;

import org.jdesktop.jdic.tray.TrayIcon;
import org.junit.Test;

/**
 * The tray: clicking the tray icon of the minimized program shows the main window again.
 * This display has no system tray, so the click is handed to the listeners the icon was given,
 * as the platform's tray would hand it.
 */
public class ScreenDockHelperTest {

	@Test
	public void clickOnTheTrayIconShowsTheMainWindow() throws Exception {
		SavedPreferences saved = new SavedPreferences(SystemPreferences.class);
		MainWindow window = MainWindow.getInstance();
		boolean shown = window.isVisible();
		try {
			window.setVisible(false);
			ScreenDockHelper dock = new ScreenDockHelper();

			Field listeners = TrayIcon.class.getDeclaredField("actionListeners");
			listeners.setAccessible(true);
			List<?> clicked = (List<?>) listeners.get(dock.trayIcon);
			SwingUtilities.invokeAndWait(() -> {
				for (Object l : clicked) {
					((ActionListener) l).actionPerformed(new ActionEvent(dock.trayIcon, ActionEvent.ACTION_PERFORMED, null));
				}
			});

			assertTrue(window.isVisible());
		} finally {
			window.setVisible(shown);
			saved.restore();
		}
	}

	@Test
	public void switchToMiniModeInTheTrayMenuShowsTheMiniWindow() throws Exception {
		SavedPreferences saved = new SavedPreferences(SystemPreferences.class);
		BuiltDecks.build();
		try {
			ScreenDockHelper dock = new ScreenDockHelper();
			SwingUtilities.invokeAndWait(() -> new TrayMenuListener(dock)
					.actionPerformed(new ActionEvent(dock.trayIcon, ActionEvent.ACTION_PERFORMED, "switch_to_minimode")));
			boolean shown = false;
			for (Window w : Window.getWindows()) {
				if (w instanceof MiniModeWindow && w.isVisible()) {
					shown = true;
					SwingUtilities.invokeAndWait(w::dispose);
				}
			}
			assertTrue(shown);
		} finally {
			BuiltDecks.putBack();
			saved.restore();
		}
	}
}
