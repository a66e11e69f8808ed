package com.solvato.logreporter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.solvato.preferences.SystemPreferences;
import com.sun.net.httpserver.HttpServer;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.zip.InflaterInputStream;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import solvato.Localizer;
import solvato.LogPanel;
import solvato.ReadOnlyField;
import solvato.SavedPreferences;

/**
 * The log reporter, its own program: a frame with the "send log files" panel,
 * whose send button is the default button.
 */
public class LogReporterTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private SavedPreferences saved;

	@Before
	public void rememberPreferences() throws Exception {
		saved = new SavedPreferences(SystemPreferences.class);
	}

	/** Puts the user preferences back as they were (the program's first start stores its locale). */
	@After
	public void restorePreferences() throws Exception {
		saved.restore();
	}

	@Test
	public void showsTheLogPanelWithItsSendButton() {
		LogReporter reporter = new LogReporter();
		JFrame frame = (JFrame) SwingUtilities.getWindowAncestor(reporter);
		try {
			assertTrue(frame.isVisible());
			LogPanel panel = (LogPanel) reporter.getComponent(0);
			assertSame(panel.getSendButton(), frame.getRootPane().getDefaultButton());
		} finally {
			frame.dispose();
		}
	}

	/** Typed mail and support code, Send: the log files reach the server (through the proxy setting). */
	@Test
	public void sendPostsTheLogFilesAndShowsTheServersMessage() throws Exception {
		final BlockingQueue<String> bodies = new ArrayBlockingQueue<String>(1);
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		server.createContext("/", exchange -> {
			bodies.add(new String(exchange.getRequestBody().readAllBytes(), "UTF-8"));
			byte[] answer = "<message>Log files received</message>".getBytes("UTF-8");
			exchange.getResponseHeaders().set("Content-Type", "text/xml");
			exchange.sendResponseHeaders(200, answer.length);
			exchange.getResponseBody().write(answer);
			exchange.close();
		});
		server.start();
		File home = folder.newFolder("home");
		new File(home, ".solvato").mkdir();
		FileWriter log = new FileWriter(new File(home, ".solvato/umlog.txt"));
		log.write("deck 1: track loaded");
		log.close();
		String[] names = {"http.proxyHost", "http.proxyPort", "user.home"};
		String[] saved = new String[names.length];
		for (int i = 0; i < names.length; i++) {
			saved[i] = System.getProperty(names[i]);
		}
		LogReporter reporter = new LogReporter();
		final LogPanel panel = (LogPanel) reporter.getComponent(0);
		try {
			System.setProperty("http.proxyHost", "localhost");
			System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
			System.setProperty("user.home", home.getPath());
			SwingUtilities.invokeAndWait(() -> {
				type(fields(panel).get(0), "dj@example.org");
				type(fields(panel).get(1), "4711");
			});
			SwingUtilities.invokeLater(() -> panel.getSendButton().doClick());

			String body = bodies.poll(15, TimeUnit.SECONDS);
			assertNotNull("nothing reached the server", body);
			assertTrue(body, body.contains("<mail>dj@example.org</mail>"));
			assertTrue(body, body.contains("<supportcode>4711</supportcode>"));
			String logFiles = body.substring(body.indexOf("<logfiles>") + 10, body.indexOf("</logfiles>"));
			InputStream in = new InflaterInputStream(new ByteArrayInputStream(Base64.getDecoder().decode(logFiles)));
			ByteArrayOutputStream text = new ByteArrayOutputStream();
			in.transferTo(text);
			assertTrue(text.toString("UTF-8"), text.toString("UTF-8").contains("umlog.txt ---\n\ndeck 1: track loaded"));

			assertEquals("Log files received", waitForMessage());
		} finally {
			for (int i = 0; i < names.length; i++) {
				if (saved[i] == null) {
					System.clearProperty(names[i]);
				} else {
					System.setProperty(names[i], saved[i]);
				}
			}
			server.stop(0);
			SwingUtilities.invokeAndWait(() -> SwingUtilities.getWindowAncestor(reporter).dispose());
		}
	}

	/** A mail address without "@": Send shows the message asking for a valid one and sends nothing. */
	@Test
	public void mailWithoutAtShowsTheMessageAndSendsNothing() throws Exception {
		LogReporter reporter = new LogReporter();
		final LogPanel panel = (LogPanel) reporter.getComponent(0);
		String send = panel.getSendButton().getText();
		try {
			SwingUtilities.invokeAndWait(() -> {
				type(fields(panel).get(0), "dj.example.org");
				type(fields(panel).get(1), "4711");
			});
			SwingUtilities.invokeLater(() -> panel.getSendButton().doClick());

			assertEquals(Localizer.getInstance().getString("setup/extras/jdialog[@id='valid_email']/message"),
					waitForMessage());
			assertEquals(send, panel.getSendButton().getText());
		} finally {
			SwingUtilities.invokeAndWait(() -> SwingUtilities.getWindowAncestor(reporter).dispose());
		}
	}

	/** The panel's text fields: mail, then support code. */
	private static List<ReadOnlyField> fields(LogPanel panel) {
		List<ReadOnlyField> fields = new ArrayList<ReadOnlyField>();
		for (Component c : panel.getComponents()) {
			if (c instanceof ReadOnlyField) {
				fields.add((ReadOnlyField) c);
			}
		}
		return fields;
	}

	/** Types the text into the field as the keyboard does (the field's key-typed action). */
	private static void type(ReadOnlyField field, String text) {
		field.getKeymap().getDefaultAction().actionPerformed(new ActionEvent(field, ActionEvent.ACTION_PERFORMED, text));
	}

	/** The message of the option pane that shows up, closing it. */
	private static Object waitForMessage() throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end) {
			for (Window w : Window.getWindows()) {
				if (w instanceof JDialog && w.isShowing()
						&& ((JDialog) w).getContentPane().getComponent(0) instanceof JOptionPane) {
					Object message = ((JOptionPane) ((JDialog) w).getContentPane().getComponent(0)).getMessage();
					SwingUtilities.invokeAndWait(() -> w.dispose());
					return message;
				}
			}
			Thread.sleep(50);
		}
		return null;
	}
}
