package solvato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solvato.main.view.Start;
import com.solvato.preferences.SystemPreferences;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.logging.LogManager;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import sun.misc.Unsafe;

/**
 * The start as Start.main runs it, in a home folder of its own: the splash loads, the engine
 * stand-in refuses the licence and the invalid-licence dialog offers demo, activate and close.
 * Each choice ends in SplashScreen.shutdown, which closes the library database before
 * System.exit; the library database here is made without its constructor (as in
 * LibraryManagerTest) and can't close, so the start stops there instead of the test JVM.
 */
public class StartTest {

	@Rule
	public TemporaryFolder home = new TemporaryFolder();

	private SavedPreferences saved;

	private String userHome;

	private PrintStream err;

	private FileArchiveDatabase database;

	private Thread start;

	private Throwable end;

	private JOptionPane licenceDialog;

	@Before
	public void startUntilTheLicenceDialog() throws Exception {
		userHome = System.getProperty("user.home");
		saved = new SavedPreferences(SystemPreferences.class);
		err = System.err;
		database = FileArchiveDatabase.instance;
		Field f = Unsafe.class.getDeclaredField("theUnsafe");
		f.setAccessible(true);
		FileArchiveDatabase.instance = (FileArchiveDatabase) ((Unsafe) f.get(null)).allocateInstance(FileArchiveDatabase.class);
		System.setProperty("user.home", home.getRoot().getPath());
		home.newFolder(".solvato");
		start = new Thread(() -> {
			try {
				Start.main(new String[0]);
			} catch (Throwable t) {
				end = t;
			}
		});
		start.setDaemon(true);
		start.start();
		String title = Localizer.getInstance().getString("activation/jdialog[@id='invalid_licence_key']/title");
		licenceDialog = waitForOptionPane(title);
	}

	@After
	public void restore() throws Exception {
		// closes what a failed test left open, so the start goes on to the library database
		SplashScreen.getInstance().disposeFrame();
		start.join(10000);
		Field hook = SplashScreen.class.getDeclaredField("shutdownThread");
		hook.setAccessible(true);
		Runtime.getRuntime().removeShutdownHook((Thread) hook.get(SplashScreen.getInstance()));
		LogManager.getLogManager().readConfiguration();
		FileArchiveDatabase.instance = database;
		System.setErr(err);
		System.setProperty("user.home", userHome);
		saved.restore();
	}

	@Test
	public void demoSetsUpTheKeyFileAndAsksForARestart() throws Exception {
		File keyFile = CryptoStore.getInstance().getKeyFile();
		assertTrue(keyFile.delete());
		UiWait.click(choice("activation/jdialog[@id='invalid_licence_key']/jbutton[@id='use_demo_edition']/text"));
		JOptionPane restart = waitForOptionPane(UIManager.getString("OptionPane.messageDialogTitle"));
		assertEquals(Localizer.getInstance().getString("activation/messages/message[@id='restart_to_use_demo_edition']"), restart.getMessage());
		assertTrue(keyFile.exists());
		UiWait.click(find(restart, JButton.class));
		assertQuits();
	}

	@Test
	public void activateOpensTheActivationDialog() throws Exception {
		UiWait.click(choice("activation/jdialog[@id='activation']/jbutton[@id='activate_um']/text"));
		// loaded (its pages are added in the background) before it is closed
		UiWait.waitFor(() -> activationDialog() != null && activationDialog().cardPanel != null);
		SwingUtilities.invokeAndWait(() -> activationDialog().dispatchEvent(new WindowEvent(activationDialog(), WindowEvent.WINDOW_CLOSING)));
		assertQuits();
	}

	@Test
	public void closeQuits() throws Exception {
		UiWait.click(choice("activation/jdialog[@id='activation']/jbutton[@id='close_um']/text"));
		assertQuits();
	}

	/** The start ends in SplashScreen.shutdown, closing the library database. */
	private void assertQuits() throws Exception {
		start.join(10000);
		assertFalse(start.isAlive());
		boolean quit = false;
		for (StackTraceElement e : end.getStackTrace()) {
			quit |= e.getClassName().equals(SplashScreen.class.getName()) && e.getMethodName().equals("shutdown");
		}
		assertTrue(String.valueOf(end), quit);
	}

	private Component choice(String text) {
		String label = Localizer.getInstance().getString(text);
		for (Object option : licenceDialog.getOptions()) {
			if (((AbstractButton) option).getText().equals(label)) {
				return (Component) option;
			}
		}
		throw new AssertionError("no choice " + label);
	}

	private static ActivationDialog activationDialog() {
		for (Window w : Window.getWindows()) {
			if (w instanceof ActivationDialog && w.isShowing()) {
				return (ActivationDialog) w;
			}
		}
		return null;
	}

	private static JOptionPane waitForOptionPane(String title) throws Exception {
		JOptionPane[] pane = new JOptionPane[1];
		UiWait.waitFor(() -> {
			for (Window w : Window.getWindows()) {
				if (w instanceof JDialog && w.isShowing() && title.equals(((JDialog) w).getTitle())) {
					pane[0] = find(w, JOptionPane.class);
				}
			}
			return pane[0] != null;
		});
		return pane[0];
	}

	private static <T> T find(Component c, Class<T> type) {
		if (type.isInstance(c)) {
			return type.cast(c);
		}
		if (c instanceof java.awt.Container) {
			for (Component child : ((java.awt.Container) c).getComponents()) {
				T found = find(child, type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
