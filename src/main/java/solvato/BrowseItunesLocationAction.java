/*
 * Lets the user pick the library file location through one shared ITunesLocationChooser and copies
 * the chosen path into the panel's location field, which is only written to preferences when the
 * panel saves.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

final class BrowseItunesLocationAction
    implements ActionListener
{
    private GeneralPreferencesPanel settingsPanel;

    BrowseItunesLocationAction(GeneralPreferencesPanel panel) {
        this.settingsPanel = panel;
    }

    public void actionPerformed(ActionEvent event) {
        // The chooser is created on the first click, starting in the last directory stored in
        // preferences, and the same static instance serves every later click.
        if (ITunesLocationChooser.instance == null) {
            ITunesLocationChooser.instance = new ITunesLocationChooser(SystemPreferences.getInstance().getLastDirectory());
        }
        File selectedFile = ITunesLocationChooser.instance.chooseFile();
        // A null result leaves the field's current text unchanged.
        if (selectedFile != null) {
            settingsPanel.iTunesLocationField.setText(selectedFile.getAbsolutePath());
        }
    }
}
