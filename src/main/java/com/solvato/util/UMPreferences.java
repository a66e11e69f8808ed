/*
 * Base for preference groups, each backed by the user preference node of its subclass's package.
 * The constructor binds that node and registers the object as its listener, so a subclass's
 * preferenceChange receives changes to the store. It also compares the stored key count with the
 * subclass's getKeyCount and only logs when they differ. Export and import move the data through
 * XML files, and preferencesChanged lets callers send a change notice without touching the store.
 */
package com.solvato.util;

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

public abstract class UMPreferences implements PreferenceChangeListener {

    private Preferences userPrefs;
    private Logger logger = Logger.getLogger(this.getClass().getName());

    protected UMPreferences() {
        // getClass gives the runtime subclass, so subclasses in different packages get different
        // nodes while subclasses sharing a package share one.
        userPrefs = java.util.prefs.Preferences.userNodeForPackage(getClass());
        userPrefs.addPreferenceChangeListener(this);
        int keyCount = 0;
        try {
            // If the store cannot be read, the count stays 0 and the comparison below runs with
            // that value.
            keyCount = userPrefs.keys().length;
        } catch (BackingStoreException ex) {
            logger.log(Level.WARNING, "", ex);
        }
        // A mismatch is only logged; nothing is created or reset here.
        if (keyCount != getKeyCount()) {
            logger.info("Different key size...");
        }
    }

    protected abstract int getKeyCount();

    protected abstract void createDefaultPreferences();

    public Preferences getUserPrefs() {
        return userPrefs;
    }

    public abstract void preferenceChange(PreferenceChangeEvent evt);

    public void addPreferencesChangeListener(PreferenceChangeListener listener) {
        userPrefs.addPreferenceChangeListener(listener);
    }

    public void exportPreferences(File file) {
        try {
            // exportNode writes this node's own keys, not its child nodes.
            userPrefs.exportNode(new FileOutputStream(file));
        } catch (IOException ex) {
            logger.log(Level.WARNING, "", ex);
        } catch (BackingStoreException ex) {
            logger.log(Level.WARNING, "", ex);
        }
    }

    public void importPreferences(File file) {
        try {
            // Preferences.importPreferences is static: it writes into the nodes named inside the
            // XML file, which need not include this object's node.
            Preferences.importPreferences(new FileInputStream(file));
        } catch (FileNotFoundException ex) {
            logger.log(Level.WARNING, "", ex);
        } catch (InvalidPreferencesFormatException ex) {
            logger.log(Level.WARNING, "", ex);
        } catch (IOException ex) {
            logger.log(Level.WARNING, "", ex);
        }
    }

    /**
     * Sends manually a preferences changed event.
     */
    public void preferencesChanged() {
        // Calls only this object's preferenceChange, synchronously on the caller's thread;
        // listeners added through addPreferencesChangeListener are not notified.
        preferenceChange(new PreferenceChangeEvent(userPrefs, "preferences_changed", "true"));
    }
}
