package com.solvato.preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.util.Locale;
import java.util.prefs.Preferences;

import javax.swing.JComboBox;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.Test;

import solvato.GeneralPreferencesPanel;
import solvato.LocaleItem;
import solvato.SavedPreferences;

/**
 * The language choice of Setup > User interface: the card offers the shipped language file,
 * and saving the card stores the chosen language and makes it the user interface's locale.
 */
public class SystemPreferencesLocaleTest {

	@Test
	public void userInterfaceCardStoresTheChosenLanguage() throws Exception {
		Preferences node = Preferences.userNodeForPackage(SystemPreferences.class);
		SavedPreferences saved = new SavedPreferences(SystemPreferences.class);
		Locale jvmDefault = Locale.getDefault();
		Locale uiDefault = UIManager.getDefaults().getDefaultLocale();
		try {
			// a language without a language file here, chosen before
			SystemPreferences.getInstance().getUserPrefs().put("g.locale", "fr");
			GeneralPreferencesPanel card = new GeneralPreferencesPanel();
			long end = System.currentTimeMillis() + 10000;
			while (languages(card) == null) {
				assertTrue("timed out", System.currentTimeMillis() < end);
				Thread.sleep(50);
			}
			JComboBox list = languages(card);
			assertEquals(1, list.getItemCount());
			assertEquals(new LocaleItem(Locale.ENGLISH), list.getItemAt(0));

			SwingUtilities.invokeAndWait(() -> {
				list.setSelectedIndex(0);
				card.saveSettings();
			});
			assertEquals("en", node.get("g.locale", null));
			// I18nManager picks the language file by this locale
			assertEquals(Locale.ENGLISH, UIManager.getDefaults().getDefaultLocale());
		} finally {
			saved.restore();
			Locale.setDefault(jvmDefault);
			UIManager.getDefaults().setDefaultLocale(uiDefault);
		}
	}

	/** The card's language list, once the card has loaded. */
	private static JComboBox languages(Container c) {
		for (Component child : c.getComponents()) {
			if (child instanceof JComboBox && ((JComboBox) child).getItemAt(0) instanceof LocaleItem) {
				return (JComboBox) child;
			}
			if (child instanceof Container && languages((Container) child) != null) {
				return languages((Container) child);
			}
		}
		return null;
	}
}
