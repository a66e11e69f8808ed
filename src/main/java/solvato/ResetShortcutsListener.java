/*
 * Resets the shortcuts by passing a null ComponentInputMap to the shortcut manager and then
 * rebuilding the keymap of the panel's table model.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ComponentInputMap;

final
class ResetShortcutsListener
  implements ActionListener
{ private KeymapPanel owner;

  ResetShortcutsListener(final KeymapPanel owner)
    { super();this.owner = owner; }

  public
  final
  void actionPerformed(final ActionEvent e)
    {
    		  ShortcutManager om = ShortcutManager.getInstance();
    		  om.setupInputMap((ComponentInputMap)null);

    		  this.owner.getTableModel().resetKeymap();
    }
}
