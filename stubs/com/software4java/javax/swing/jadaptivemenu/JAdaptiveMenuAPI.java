/*
 * Stand-in for com.software4java.javax.swing.jadaptivemenu.JAdaptiveMenuAPI (JAdaptiveMenu is not
 * served by any registry): the library's licence init call, which the plain stand-in menus don't need.
 */
package com.software4java.javax.swing.jadaptivemenu;

/**
 * Entry point of the adaptive menu library.
 */
public final class JAdaptiveMenuAPI {

	private JAdaptiveMenuAPI() {
	}

	/**
	 * Registers the library licence. The plain stand-in menus need none, so nothing is kept.
	 */
	public static void initAPI(String licenseId, String licenseKey) {
	}
}
