/*
 * Saves the owning keymap panel's current key map to a file the user picks. The shared
 * ExportFileChooser is created on first use, starting in the last save directory. When a file is
 * chosen, the table model's keymap is written through ShortcutManager and that file is recorded as
 * the last user key mapping.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

final class SaveKeyMappingListener implements ActionListener {

    private KeymapPanel owner;

    SaveKeyMappingListener(KeymapPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        KeymapPanel panel = owner;
        File fileToSave = null;

        if (ExportFileChooser.instance == null) {
            ExportFileChooser.instance = new ExportFileChooser(SystemPreferences.getInstance().getLastSaveDirectory());
        }
        fileToSave = ExportFileChooser.instance.chooseFile();

        // A null result saves nothing and leaves the stored preference unchanged.
        if (fileToSave != null) {
            KeymapTableModel model = panel.getTableModel();
            ShortcutManager.getInstance().saveKeyMap(model.keymap, fileToSave);
            SystemPreferences.getInstance().setLastUserKeyMapping(fileToSave);
        }
    }
}
