/*
 * Opens a font dialog for the file archive table, preselected with the stored font, and writes the
 * picked font straight to SystemPreferences, then shows it on the panel label as "name,size".
 */
package solvato;

import com.l2fprod.common.swing.JFontChooser;
import com.solvato.preferences.SystemPreferences;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FileArchiveFontAction
    implements ActionListener
{

    FileArchiveFontAction(GeneralPreferencesPanel panel, AntialiasedLabel fontLabel) {
        this.settingsPanel = panel;
        this.fontLabel = fontLabel;
    }

    public void actionPerformed(ActionEvent event) {
        Font font = JFontChooser.showDialog(null, settingsPanel.textCatalog.getString("setup/gui/section[@id='filearchive']/jlabel[@id='fontchooser_title']/text"), SystemPreferences.getInstance().getFileArchiveFont());
        // A null result leaves both the preference and the label unchanged. A picked font is
        // stored here at once, so the panel's saveSettings and cancelSettings never handle it.
        if (font != null) {
            SystemPreferences.getInstance().setFileArchiveFont(font);
            fontLabel.setText(GeneralPreferencesPanel.fontToString(font));
        }
    }

    private AntialiasedLabel fontLabel;
    private GeneralPreferencesPanel settingsPanel;
}
