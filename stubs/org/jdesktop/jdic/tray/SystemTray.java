/*
 * Stand-in for JDIC's org.jdesktop.jdic.tray.SystemTray (JDIC is not served by any registry):
 * the members the program calls, handed on to java.awt.SystemTray.
 */
package org.jdesktop.jdic.tray;

import java.awt.AWTException;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The desktop's system tray (notification area).
 */
public class SystemTray {

	private static final Logger logger = Logger.getLogger(SystemTray.class.getName());

	private static SystemTray defaultTray;

	private SystemTray() {
	}

	public static synchronized SystemTray getDefaultSystemTray() {
		if (defaultTray == null) {
			defaultTray = new SystemTray();
		}
		return defaultTray;
	}

	/**
	 * Shows the given icon in the tray. Where the platform has no tray, nothing is shown.
	 */
	public void addTrayIcon(TrayIcon trayIcon) {
		if (!java.awt.SystemTray.isSupported()) {
			logger.info("The system tray is not supported on this platform");
			return;
		}
		try {
			java.awt.SystemTray.getSystemTray().add(trayIcon.getAwtTrayIcon());
		} catch (AWTException e) {
			logger.log(Level.WARNING, "", e);
		} catch (IllegalArgumentException e) {
			// already added
			logger.log(Level.FINE, "", e);
		}
	}

	/**
	 * Takes the given icon out of the tray.
	 */
	public void removeTrayIcon(TrayIcon trayIcon) {
		if (java.awt.SystemTray.isSupported() && trayIcon.hasAwtTrayIcon()) {
			java.awt.SystemTray.getSystemTray().remove(trayIcon.getAwtTrayIcon());
		}
	}
}
