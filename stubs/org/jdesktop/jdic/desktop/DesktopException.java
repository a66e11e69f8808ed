/*
 * Stand-in for JDIC's org.jdesktop.jdic.desktop.DesktopException (JDIC is not served by any registry):
 * thrown when the desktop can't carry out an operation.
 */
package org.jdesktop.jdic.desktop;

/**
 * Thrown when the desktop can't carry out an operation.
 */
public class DesktopException extends Exception {

	public DesktopException(String message) {
		super(message);
	}

	public DesktopException(String message, Throwable cause) {
		super(message, cause);
	}
}
