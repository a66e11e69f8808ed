package com.solvato.preferences;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Accepts the language files (<code>i18n*.xml</code>) of the i18n resource directory.
 */
final class SystemPreferencesClosure implements FilenameFilter {
    private SystemPreferences preferences;

    SystemPreferencesClosure(SystemPreferences systemPreferences) {
        this.preferences = systemPreferences;
    }

    public boolean accept(File dir, String name) {
        return name.startsWith("i18n") && name.endsWith(".xml");
    }
}
