/*
 * Imports a key map file the user picks. It loads the map into the shortcut manager, rebuilds and
 * redraws the panel's table, and stores the file as the user's last key mapping in the
 * preferences.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

final
class ImportKeymapListener
  implements ActionListener
{ private KeymapPanel owner;

  ImportKeymapListener(final KeymapPanel owner)
    { super();this.owner = owner; }

  public
  final void actionPerformed(final ActionEvent e)
    {
      File keyMapFile;

      if(KeymapImportChooser.instance == null)
        {
          // The chooser is created once and kept in a static field, opening in the last directory
          // stored in the preferences; later imports reuse it.
          KeymapImportChooser.instance = new KeymapImportChooser(
              SystemPreferences.getInstance().
              getLastDirectory());
        }// if

      keyMapFile = KeymapImportChooser.instance.chooseFile();

      // A cancelled choice (null) or a file that no longer exists leaves the key map unchanged.
      if(keyMapFile != null && keyMapFile.exists())
        {
    	  	ShortcutManager om = ShortcutManager.getInstance();
          om.setupInputMap(om.readKeyMap(keyMapFile));

          this.owner.table.model.resetKeymap();

          this.owner.table.model.fireTableDataChanged();
          this.owner.table.repaint();
          SystemPreferences.getInstance().
                        setLastUserKeyMapping(
              keyMapFile);
        }// if
    }
}
