/*
 * Column control button that withholds the visibility toggle for model column 2 while
 * dateColumnAllowed is false, so that column gets no show or hide entry in the control menu.
 */
package solvato;

import javax.swing.table.TableColumn;

import org.jdesktop.swingx.JXTable;
import org.jdesktop.swingx.icon.ColumnControlIcon;
import org.jdesktop.swingx.table.ColumnControlButton;

/**
 * Column control button that hides the date column (model index 2) unless "dateColumnAllowed" is set.
 */
public final class DateColumnControlButton extends ColumnControlButton {

  /**
   * Package-private and read each time a visibility action is built, so it must be set before the
   * column menu is populated.
   */
  boolean dateColumnAllowed = false;

  public DateColumnControlButton(JXTable table) {
    super(table, new ColumnControlIcon());
  }

  @Override
  protected final ColumnVisibilityAction createColumnVisibilityAction(TableColumn column) {
    if (!dateColumnAllowed) {
      if (column.getModelIndex() == 2) {
        return null;
      }
    }
    return super.createColumnVisibilityAction(column);
  }
}
