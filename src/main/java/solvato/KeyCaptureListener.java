/*
 * While learn mode is on, a released key other than a bare modifier becomes the new shortcut of
 * the selected table cell. Learn mode is then ended by deselecting the learn button.
 */
package solvato;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final
class KeyCaptureListener
  extends KeyAdapter
{ private KeymapPanel owner;

  KeyCaptureListener(final KeymapPanel owner)
    { super(); this.owner = owner; }

  @Override()
  public
  final
  void keyReleased(final KeyEvent e)
    {
      //Ignore key-strokes like "CTRL","SHIFT","ALT","ALT GRAPH"
      if(e.getKeyCode() != KeyEvent.VK_CONTROL
              && e.getKeyCode() != KeyEvent.VK_SHIFT
              && e.getKeyCode() != KeyEvent.VK_ALT
              && e.getKeyCode() != KeyEvent.VK_ALT_GRAPH)
        {
          int rowIndex = this.owner.table.getSelectedModelRow();
          int columnIndex = this.owner.table.getSelectedModelColumn();
          // The view row is read before the model changes so that the same visible row can be
          // selected again afterwards.
          int beforeModelRowIndex = this.owner.table.getSelectedRow();
          this.owner.table.model.setValueAt(e, rowIndex, columnIndex);
          this.owner.table.setRowSelectionInterval(
              beforeModelRowIndex, beforeModelRowIndex);
          this.owner.learnButton.setSelected(false);
        }// if
    }
}
