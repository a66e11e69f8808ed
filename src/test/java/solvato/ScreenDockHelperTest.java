package solvato;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The tray: clicking the tray icon of the minimized program shows the main window again.
 */
public class ScreenDockHelperTest {

	@Test
	public void clickOnTheTrayIconShowsTheMainWindow() {
		MainWindow window = MainWindow.getInstance();
		window.setVisible(false);
		ScreenDockHelper dock = new ScreenDockHelper();

		new TrayRemoveListener(dock).actionPerformed(null);

		assertTrue(window.isVisible());
		window.setVisible(false);
	}
}
