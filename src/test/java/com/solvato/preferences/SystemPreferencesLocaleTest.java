package com.solvato.preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Locale;

import javax.swing.UIManager;

import org.junit.Test;

import solvato.LocaleItem;

/**
 * The language choice of Setup > User interface: the shipped language file is
 * offered, and the chosen locale is stored and read back.
 */
public class SystemPreferencesLocaleTest {

	@Test
	public void chosenLocaleIsStoredAndReadBack() {
		SystemPreferences prefs = SystemPreferences.getInstance();
		assertTrue(prefs.getAvailableLocales().contains(new LocaleItem(Locale.ENGLISH)));
		String stored = prefs.getUserPrefs().get("g.locale", null);
		Locale jvmDefault = Locale.getDefault();
		Locale uiDefault = UIManager.getDefaults().getDefaultLocale();
		try {
			prefs.setLocale(Locale.GERMAN);
			assertEquals(Locale.GERMAN, prefs.getLocale());
			// I18nManager picks the language file by this locale
			assertEquals(Locale.GERMAN, UIManager.getDefaults().getDefaultLocale());
		} finally {
			if (stored == null) {
				prefs.getUserPrefs().remove("g.locale");
			} else {
				prefs.getUserPrefs().put("g.locale", stored);
			}
			Locale.setDefault(jvmDefault);
			UIManager.getDefaults().setDefaultLocale(uiDefault);
		}
	}
}
