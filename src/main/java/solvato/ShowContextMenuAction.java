/*
 * Keyboard action that opens the shared archive popup menu for the table. It first adapts the menu
 * to the group selected in the controller's tree, using one setup for history groups and another
 * for the rest. It then shows the menu at the top-left corner of the selected cell.
 */
package solvato;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;

final class ShowContextMenuAction
  extends CommandAction
{
  private FileArchiveTable table;
  
  private LibraryPanel controller;
  
  ShowContextMenuAction(FileArchiveTable fileArchiveTable, String name, int condition, LibraryPanel libraryPanel)
  {
    super(name, 1);
    this.table = fileArchiveTable;
    this.controller = libraryPanel;
  }
  
  @Override
  public final void actionPerformed(ActionEvent event)
  {
    FolderNode group = this.controller.tree.getSelectedGroup();
    if (LibraryPanel.isHistoryGroup(group)) {
      ArchivePopupMenu.getInstance(this.controller).updateForHistoryGroup();
    } else {
      ArchivePopupMenu.getInstance(this.controller).updateForGroup();
    }
    // show the menu at the position of the selected cell
    UppercaseCellRenderer renderer = (UppercaseCellRenderer)this.table.getDefaultRenderer(Object.class);
    // The renderer is prepared for the selected cell as selected and focused; its returned
    // component is not used.
    renderer.getTableCellRendererComponent(this.table, this.table.getValueAt(this.table.getSelectedRow(), this.table.getSelectedColumn()), true, true, this.table.getSelectedRow(), this.table.getSelectedColumn());
    Rectangle cellRect = this.table.getCellRect(this.table.getSelectedRow(), this.table.getSelectedColumn(), true);
    // The cell rectangle is in table coordinates, which is what show expects when the table is the
    // invoker.
    ArchivePopupMenu.getInstance(this.controller).show(this.table, cellRect.x, cellRect.y);
  }
}
