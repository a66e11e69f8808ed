package com.solvato.util;

import static org.junit.Assert.assertEquals;

import java.util.prefs.Preferences;

import org.junit.Test;

/**
 * The installer, its own program: it hands the chosen language and the
 * install folder to the program through the user preferences.
 */
public class InstallerTest {

	@Test
	public void storesLanguageAndInstallFolder() throws Exception {
		Preferences pref = Preferences.userRoot().node("com/solvato/preferences");
		String[] keys = {"ik", "g.locale", "g.installpath"};
		String[] saved = new String[keys.length];
		for (int i = 0; i < keys.length; i++) {
			saved[i] = pref.get(keys[i], null);
		}
		try {
			Installer.main(new String[] {"de", "/opt/solvato"});
			assertEquals("de", pref.get("g.locale", null));
			assertEquals("/opt/solvato", pref.get("g.installpath", null));

			Installer.main(new String[0]);
			assertEquals("en", pref.get("g.locale", null));
		} finally {
			for (int i = 0; i < keys.length; i++) {
				if (saved[i] == null) {
					pref.remove(keys[i]);
				} else {
					pref.put(keys[i], saved[i]);
				}
			}
		}
	}
}
