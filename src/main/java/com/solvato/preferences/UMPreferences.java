/*
 * Base for the singleton settings classes. Each instance binds to the user node named after the
 * package of its runtime class, subscribes itself to that node's changes, and compares the stored
 * key count with getKeyCount, only logging a difference. Subclasses add the typed accessors, the
 * defaults and the change handler.
 */
package com.solvato.preferences;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.prefs.BackingStoreException;
import java.util.prefs.InvalidPreferencesFormatException;
import java.util.prefs.PreferenceChangeEvent;
import java.util.prefs.PreferenceChangeListener;
import java.util.prefs.Preferences;

/**
 * Grundansatz zum speichern von Userpreferences über eine gemeinsame Basisklasse
 *
 */
public abstract class UMPreferences implements PreferenceChangeListener {
	protected Logger logger = Logger.getLogger(getClass().getName());
	
	protected Preferences prefs = Preferences.userNodeForPackage(getClass());	
	
	public UMPreferences() {
		prefs.addPreferenceChangeListener(this);		
		
		int keys = 0;
		try {
			// If the store cannot be read, the warning is logged and keys stays 0, which then
			// counts as a mismatch unless getKeyCount returns 0.
			keys = prefs.keys().length;
		} catch (BackingStoreException e) {
			logger.log(Level.WARNING, "", e);
		}
		
		// This call runs during base construction, before the subclass constructor body, so
		// implementations must not rely on subclass fields.
		if (keys != this.getKeyCount()) {
			logger.info("Different key size...");
		}
	}

	protected abstract int getKeyCount();

	public Preferences getUserPrefs() {
		return prefs;
	}

	public void addPreferencesChangeListener (final PreferenceChangeListener l) {
		prefs.addPreferenceChangeListener(l);
	}

	/** Erstellt die Preferences, falls noch nicht vorhanden.
	 */
	protected abstract void createDefaultPreferences();

	public void exportPreferences(final File file) {
		// xml format
		try {
			prefs.exportNode(new FileOutputStream(file));
		} catch (final IOException e) {
			logger.log(Level.WARNING, "", e);
		} catch (final BackingStoreException e) {
			logger.log(Level.WARNING, "", e);
		}  

	}
	public void importPreferences(final File file) {
		try {
			// The target nodes come from the paths inside the file, not from prefs. Failures are
			// only logged and are not passed on to the caller.
			Preferences.importPreferences(new FileInputStream(file));
		} catch (FileNotFoundException e) {
			logger.log(Level.WARNING, "", e);
		} catch (InvalidPreferencesFormatException e) {
			logger.log(Level.WARNING, "", e);
		} catch (IOException e) {
			logger.log(Level.WARNING, "", e);
		}
	}


	public void preferencesChanged() {
		// Calls this object's handler directly with a made-up event (key "preferences_changed",
		// value "true"). Listeners added through addPreferencesChangeListener are not called.
		preferenceChange(new PreferenceChangeEvent(prefs,
				"preferences_changed", "true"));
	}


	@Override
	public abstract void preferenceChange(final PreferenceChangeEvent evt);	

}
