/*
 * Clears the shortcut of the selected table cell by writing null into the model. It then reselects
 * the visible row that it recorded before the model change.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final
class NoShortcutListener
  implements ActionListener
{ private KeymapPanel owner;

  NoShortcutListener(final KeymapPanel owner)
    { super();this.owner = owner; }

  public
  final
  void actionPerformed(
      final ActionEvent e)
    {
      int rowIndex = owner.table.getSelectedModelRow();
      int columnIndex = owner.table.getSelectedModelColumn();
      int beforeModelRowIndex =
          owner.table.getSelectedRow();
      this.owner.table.model.setValueAt(null, rowIndex, columnIndex);
      this.owner.table.setRowSelectionInterval(
          beforeModelRowIndex, beforeModelRowIndex);
    }
}
