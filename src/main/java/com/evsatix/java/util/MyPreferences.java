/*
 * Wraps a user Preferences node for subclasses. The constructor picks the node from the runtime
 * subclass's package, registers the subclass as its change listener, and logs when the stored key
 * count differs from getKeyCount. Subclasses supply the expected count, defaults and change
 * handling. Callers can add more listeners and move the node to or from XML files.
 */
package com.evsatix.java.util;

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

public abstract class MyPreferences implements PreferenceChangeListener {

	private Preferences prefs;

	private Logger logger = Logger.getLogger(getClass().getName());
	
	protected abstract int getKeyCount();
	
	protected abstract void createDefaultPreferences();

	public Preferences getUserPrefs() {
		return prefs;
	}

	/**
	 * getKeyCount runs here, before the subclass's field initializers, so an override must not
	 * depend on subclass fields.
	 */
	protected MyPreferences() {
		prefs = Preferences.userNodeForPackage(getClass());
		prefs.addPreferenceChangeListener(this);
		int keyLength = 0;
		try {
			// If keys() fails, keyLength stays 0, so with an expected count of 1 the mismatch
			// message is logged as well.
			keyLength = prefs.keys().length;
		} catch (BackingStoreException e) {
			logger.log(Level.WARNING,"", e);
		}
		if (keyLength != getKeyCount()){
			logger.info("Different key size...");
		}
	}
	
	public abstract void preferenceChange(PreferenceChangeEvent evt);

	public void addPreferencesChangeListener(PreferenceChangeListener listener) {
		prefs.addPreferenceChangeListener(listener);
	}

	public void exportPreferences(File file) {
		try {
			prefs.exportNode(new FileOutputStream(file));
		} catch (IOException e) {
			e.printStackTrace();
		} catch (BackingStoreException e) {
			e.printStackTrace();
		}
	}

	public void importPreferences(File file) {
		FileInputStream fileInputStream;
		try {
			fileInputStream = new FileInputStream(file);
			Preferences.importPreferences(fileInputStream);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (InvalidPreferencesFormatException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
