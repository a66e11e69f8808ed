package solvato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solvato.preferences.LightPreferences;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The light control: ticking "enable" on the preferences card checks the MADRIX connection, asking the
 * host and port of the light preferences (pointed at a stand-in MADRIX on this machine) for product and version.
 */
public class ConnectionCheckWorkerTest {

	private HttpServer madrix;
	private final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
	private SavedPreferences saved;

	@Before
	public void startMadrix() throws Exception {
		saved = new SavedPreferences(LightPreferences.class);
		madrix = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		madrix.createContext("/RemoteCommands/", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				String path = exchange.getRequestURI().getPath();
				requests.add(path);
				byte[] answer = (path.endsWith("GetProduct") ? "MADRIX" : "2.13").getBytes("UTF-8");
				exchange.sendResponseHeaders(200, answer.length);
				OutputStream out = exchange.getResponseBody();
				out.write(answer);
				out.close();
			}
		});
		madrix.start();
		LightPreferences.getInstance().setMadrixHost(madrix.getAddress().getAddress().getHostAddress());
		LightPreferences.getInstance().setMadrixPort(madrix.getAddress().getPort());
	}

	@After
	public void stopMadrix() throws Exception {
		madrix.stop(0);
		saved.restore();
	}

	private static LightControllerPanel loadedPanel() throws Exception {
		LightControllerPanel panel = new LightControllerPanel();
		UiWait.waitFor(() -> panel.statusArea != null);
		return panel;
	}

	/**
	 * Ticks "enable", which starts the check, and reads the status; unticks it again. (Behind the closed
	 * Professional gate the box is disabled, so it is ticked as the card's cancel ticks it: setSelected.)
	 */
	private static String statusAfterCheck(LightControllerPanel panel) throws Exception {
		SwingUtilities.invokeAndWait(() -> panel.enableCheckBox.setSelected(true));
		try {
			UiWait.waitFor(() -> panel.statusArea.getText().length() != 0);
			return panel.statusArea.getText();
		} finally {
			SwingUtilities.invokeAndWait(() -> panel.enableCheckBox.setSelected(false));
		}
	}

	@Test
	public void connectedMadrixShowsProductAndVersion() throws Exception {
		LightControllerPanel panel = loadedPanel();
		String status = statusAfterCheck(panel);

		assertTrue(requests.contains("/RemoteCommands/GetProduct"));
		assertTrue(requests.contains("/RemoteCommands/GetVersion"));
		assertTrue(status, status.endsWith(" MADRIX 2.13"));
	}

	@Test
	public void unreachableMadrixShowsNoConnection() throws Exception {
		LightControllerPanel panel = loadedPanel();
		ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
		closed.close();
		LightPreferences.getInstance().setMadrixPort(closed.getLocalPort());

		assertEquals(panel.translator.getString("setup/lightcontroller/label[@id='no_connection']/text"),
				statusAfterCheck(panel));
	}
}
