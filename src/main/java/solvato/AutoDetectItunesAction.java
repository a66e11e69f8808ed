/*
 * Copies the absolute path of the library file reported by the ITunesLibraryManager singleton into
 * the panel's location field when the auto-detect button fires.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AutoDetectItunesAction
    implements ActionListener
{
    private GeneralPreferencesPanel settingsPanel;

    AutoDetectItunesAction(GeneralPreferencesPanel panel) {
        this.settingsPanel = panel;
    }

    public void actionPerformed(ActionEvent event) {
        settingsPanel.iTunesLocationField.setText(ITunesLibraryManager.getInstance().getLibraryFile().getAbsolutePath());
    }
}
