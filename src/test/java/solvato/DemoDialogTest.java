package solvato;

import static org.junit.Assert.assertEquals;

import java.io.PrintStream;

import org.junit.Test;

/**
 * The demo dialog the start shows for an unlocked Basic or Free key: its
 * buttons give the start the choice to switch to the demo edition (1) or to
 * keep the licensed edition (2).
 */
public class DemoDialogTest {

	@Test
	public void buttonsGiveTheStartItsChoice() throws Exception {
		PrintStream err = System.err;
		SplashScreen splash = SplashScreen.getInstance();
		System.setErr(err);
		final DemoDialog demo = DemoDialog.getInstance(splash);
		try {
			UiWait.waitFor(() -> demo.demoPage != null && demo.demoPage.getComponentCount() == 2);
			UiWait.click(demo.demoPage.getComponent(0));
			assertEquals(1, demo.getResult());
			UiWait.click(demo.demoPage.getComponent(1));
			assertEquals(2, demo.getResult());
		} finally {
			demo.dialog.dispose();
		}
	}
}
