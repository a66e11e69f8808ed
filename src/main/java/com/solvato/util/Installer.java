/*
 * Writes first-run settings into the user preference node com/solvato/preferences and offers
 * helpers for the per-user .solvato directory and for three-letter language codes. main accepts
 * either no arguments or exactly two, a locale string and an install path. With any other count
 * the install path is left unset and the locale is saved as en. If writing fails on a 1.4, 1.5 or
 * 1.6 runtime, a dialog is shown and the process exits; on other runtimes only the stack trace is
 * printed.
 */
package com.solvato.util;

import java.io.File;
import java.util.Locale;
import java.util.prefs.Preferences;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class Installer {

    /**
     * Each row pairs a three-letter code with a two-letter language code; getLocaleForISO3 matches
     * column 0 and builds the Locale from column 1.
     */
    private static final String[][] languageTable = {
        {"cat", "ca"},
        {"deu", "de"},
        {"eng", "en"},
        {"fin", "fi"},
        {"fra", "fr"},
        {"hun", "hu"},
        {"ita", "it"},
        {"jpn", "ja"},
        {"ned", "nl"},
        {"pol", "pl"},
        {"por", "pt"},
        {"rom", "ro"},
        {"rus", "ru"},
        {"spa", "es"},
        {"svk", "sk"},
        {"swe", "sv"},
        {"ukr", "uk"},
    };

    public static void main(String[] args) {

        try {
            Preferences pref = Preferences.userRoot().node("com/solvato/preferences");
            // Written on every run, before the arguments are examined.
            pref.put("ik", "lDJ8txE6G58AHCbZ89iljw==");

            String language = "en";
            if (args.length == 2) {
                // Locale lowercases the language, so an argument of DE is saved as de, while a
                // three-letter argument such as deu is saved as given.
                Locale locale = new Locale(args[0]);
                language = locale.getLanguage();

                // The install path is saved only when exactly two arguments are given.
                pref.put("g.installpath", args[1]);
            }
            if (language == null) {
                language = "en";
            }


            pref.put("g.locale", language);
        } catch (Exception ex) {
            ex.printStackTrace();
            String javaVersion = System.getProperty("java.version");
            if (javaVersion.startsWith("1.5") || javaVersion.startsWith("1.4") || javaVersion.startsWith("1.6")) {
                showErrorMessage();
                System.exit(0);
            }
        }
    }

    private static Locale getLocaleForISO2(String language) {
        return new Locale(language);
    }

    private static void showErrorMessage() {
        JOptionPane.showMessageDialog(new JFrame("SolvaTo"), "Sorry, SolvaTo couldn't be installed corretly. Please note: SolvaTo needs write permissions in the following directory: <home>/.solvato and <home>/.java/.userPrefs/com/solvato");
    }

    public static String getLicenceKeyFile() {
        return getUMUserDirectory() + File.separator + "solvato.uky";
    }

    /**
     * If user.home is unset the fallback is the root path, so the directory becomes a .solvato
     * folder directly under it.
     */
    public static String getUMUserDirectory() {
        String userhomeDir = System.getProperty("user.home", "/");
        return userhomeDir + File.separator + ".solvato";
    }

    /**
     * Scans the table from its last row to its first, comparing case-insensitively; for example,
     * deu or DEU gives a Locale for de, and a code not in the table gives null.
     */
    public static Locale getLocaleForISO3(String isoCode3) {
        int length = languageTable.length;
        while (length-- > 0) {
            String[] array = languageTable[length];
            if (array[0].equalsIgnoreCase(isoCode3)) {
                return new Locale(array[1]);
            }
        }
        return null;
    }
}
