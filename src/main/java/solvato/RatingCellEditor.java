/*
 * Cell editor for the rating column that reuses a single editable RatingPanel for every cell.
 * Editing starts from a mouse event only on a double click, and from any other event at once.
 * While an edit is active, the panel's editable flag lets RatingMouseListener change the stars.
 * Stopping or cancelling clears the flag before notifying listeners.
 */
package solvato;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.BorderFactory;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

public final class RatingCellEditor
  extends AbstractCellEditor
  implements TableCellEditor
{
  /**
   * Minimum click count for a mouse event to start editing; 2 means single clicks only select the
   * row.
   */
  private int clickThreshold = 2;
  private RatingPanel editor = new RatingPanel(true);
  
  public RatingCellEditor()
  {
    this.editor.setBorder(BorderFactory.createMatteBorder(1, 1, 1, 1, SkinManager.goldBorder));
    this.editor.setBackground(Color.white);
  }
  
  public final Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column)
  {
    this.editor.setRating(((Integer)value).intValue());
    return this.editor;
  }
  
  public final Object getCellEditorValue()
  {
    // Returns whatever rating the shared panel holds now, including changes made by star clicks
    // during the edit.
    return this.editor.getRating();
  }
  
  @Override
  public final boolean isCellEditable(EventObject event)
  {
    if ((event instanceof MouseEvent)) {
      return ((MouseEvent)event).getClickCount() >= this.clickThreshold;
    }
    return true;
  }
  
  @Override
  public final boolean shouldSelectCell(EventObject event)
  {
    RatingPanel panel = this.editor;
    panel.editable= true;
    return true;
  }
  
  @Override
  public final boolean stopCellEditing()
  {
    RatingPanel panel = this.editor;
    // The flag is cleared first so the panel ignores clicks once the table has taken the value.
    panel.editable= false;
    fireEditingStopped();
    return true;
  }
  
  @Override
  public final void cancelCellEditing()
  {
    RatingPanel panel = this.editor;
    panel.editable= false;
    fireEditingCanceled();
  }
}
