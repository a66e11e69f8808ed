package solvato;

import com.l2fprod.util.OS;
import com.solvato.preferences.SystemPreferences;

import java.awt.DisplayMode;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Optional;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Helpers around the platform: version comparison for the licence and update
 * checks, URL encoding of request parameters, the display mode and a stale
 * running instance.
 */
public final class DesktopUtils {

	private static Logger logger = Logger.getLogger(DesktopUtils.class.getName());

	private DesktopUtils() {
	}

	/**
	 * Returns the token of the running platform as the licence names it:
	 * "windows", "linux" or "mac".
	 */
	public static String getPlatformToken() {
		if (OS.isWindows()) {
			return "windows";
		} else if (OS.isMacintosh()) {
			return "mac";
		}
		return "linux";
	}

	/**
	 * Compares two version strings like "2.4.3" (anything after the first blank
	 * is ignored, missing parts count as 0).
	 *
	 * @return a positive number if <code>version</code> is newer than
	 *         <code>other</code>, 0 if both are equal, a negative number if it is older
	 */
	public static int compareVersions(String version, String other) {
		int[] a = parseVersion(version);
		int[] b = parseVersion(other);
		int length = Math.max(a.length, b.length);
		for (int i = 0; i < length; i++) {
			int x = i < a.length ? a[i] : 0;
			int y = i < b.length ? b[i] : 0;
			if (x != y) {
				return x < y ? -1 : 1;
			}
		}
		return 0;
	}

	/**
	 * Checks the application version against the version a licence was issued
	 * for: true if the application is not newer than the licence, compared on
	 * the parts the licence version names (a licence "2.4" covers "2.4.3").
	 */
	public static boolean isOlderVersion(String licenceVersion, String appVersion) {
		int[] licence = parseVersion(licenceVersion);
		int[] app = parseVersion(appVersion);
		for (int i = 0; i < licence.length; i++) {
			int x = i < app.length ? app[i] : 0;
			if (x != licence[i]) {
				return x < licence[i];
			}
		}
		return true;
	}

	private static int[] parseVersion(String version) {
		String s = version.trim();
		int blank = s.indexOf(' ');
		if (blank >= 0) {
			s = s.substring(0, blank);
		}
		String[] parts = s.split("\\.");
		int[] numbers = new int[parts.length];
		for (int i = 0; i < parts.length; i++) {
			int end = 0;
			while (end < parts[i].length() && Character.isDigit(parts[i].charAt(end))) {
				end++;
			}
			numbers[i] = end == 0 ? 0 : Integer.parseInt(parts[i].substring(0, end));
		}
		return numbers;
	}

	/** Decodes a URL encoded (UTF-8) text, e.g. a message sent by the server. */
	public static String urlDecode(String text) {
		try {
			return URLDecoder.decode(text, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			logger.log(Level.WARNING, "", e);
			return text;
		}
	}

	/** URL encodes (UTF-8) a request parameter value. */
	public static String decodeString(String text) {
		try {
			return URLEncoder.encode(text, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			logger.log(Level.WARNING, "", e);
			return text;
		}
	}

	/**
	 * Switches the default screen to the given display mode.
	 *
	 * @param fullscreen whether the mode is the full screen mode (for the log)
	 * @return true if the screen shows the mode afterwards
	 */
	public static boolean applyDisplayMode(DisplayMode mode, boolean fullscreen) {
		GraphicsDevice device = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice();
		if (mode.equals(device.getDisplayMode())) {
			return true;
		}
		if (!device.isDisplayChangeSupported()) {
			logger.info("Display change not supported (fullscreen=" + fullscreen + ")");
			return false;
		}
		try {
			device.setDisplayMode(mode);
			return true;
		} catch (RuntimeException e) {
			logger.log(Level.WARNING, "Couldn't set display mode (fullscreen=" + fullscreen + ")", e);
			return false;
		}
	}

	/**
	 * Ends a stale instance of the application that still holds the database:
	 * the Java process whose id the last start stored in the preferences.
	 *
	 * @return true if that process was ended
	 */
	public static boolean terminateStaleInstance() {
		long pid = SystemPreferences.getInstance().getPID();
		if (pid <= 0 || pid == ProcessHandle.current().pid()) {
			return false;
		}
		Optional<ProcessHandle> process = ProcessHandle.of(pid);
		if (!process.isPresent() || !process.get().info().command().orElse("").contains("java")) {
			return false;
		}
		logger.info("Terminating stale instance " + pid);
		if (!process.get().destroyForcibly()) {
			return false;
		}
		try {
			process.get().onExit().get(5, TimeUnit.SECONDS);
		} catch (Exception e) {
			logger.log(Level.WARNING, "", e);
			return false;
		}
		return true;
	}
}
