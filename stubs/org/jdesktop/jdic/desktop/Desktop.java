/*
 * Stand-in for JDIC's org.jdesktop.jdic.desktop.Desktop (JDIC is not served by any registry):
 * the members the program calls, handed on to java.awt.Desktop.
 */
package org.jdesktop.jdic.desktop;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;

/**
 * Opens URLs and files with the desktop's associated applications.
 */
public class Desktop {

	private Desktop() {
	}

	/**
	 * Shows the given URL in the default browser.
	 */
	public static void browse(URL url) throws DesktopException {
		java.awt.Desktop desktop = getDesktop(java.awt.Desktop.Action.BROWSE);
		try {
			desktop.browse(url.toURI());
		} catch (URISyntaxException e) {
			throw new DesktopException("Invalid URL: " + url, e);
		} catch (IOException e) {
			throw new DesktopException("Can't browse " + url, e);
		}
	}

	/**
	 * Opens the given file with the application associated with its type.
	 */
	public static void open(File file) throws DesktopException {
		java.awt.Desktop desktop = getDesktop(java.awt.Desktop.Action.OPEN);
		try {
			desktop.open(file);
		} catch (IllegalArgumentException e) {
			throw new DesktopException("File doesn't exist: " + file, e);
		} catch (IOException e) {
			throw new DesktopException("Can't open " + file, e);
		}
	}

	private static java.awt.Desktop getDesktop(java.awt.Desktop.Action action) throws DesktopException {
		if (!java.awt.Desktop.isDesktopSupported()) {
			throw new DesktopException("The desktop is not supported on this platform");
		}
		java.awt.Desktop desktop = java.awt.Desktop.getDesktop();
		if (!desktop.isSupported(action)) {
			throw new DesktopException("The desktop action " + action + " is not supported on this platform");
		}
		return desktop;
	}
}
