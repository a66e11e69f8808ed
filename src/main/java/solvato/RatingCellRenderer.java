/*
 * Draws the rating column with one shared read-only RatingPanel that is reconfigured for each
 * cell.
 */
package solvato;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public final class RatingCellRenderer
  implements TableCellRenderer
{
  private RatingPanel ratingPanel = new RatingPanel(false);
  
  public final Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
  {
    if (value == null) {
      // A null value returns the panel unchanged, so it still shows the rating and colours of the
      // previous cell it rendered.
      return this.ratingPanel;
    }
    if (!value.getClass().equals(Integer.class)) {
      // Any non-Integer value is shown as zero stars.
      this.ratingPanel.setRating(0);
    } else {
      this.ratingPanel.setRating(((Integer)value).intValue());
    }
    if (!isSelected)
    {
      this.ratingPanel.setBorder(null);
      // Unselected rows alternate by view row index, e.g. row 4 gets tableBackground and row 3
      // gets tableAltBackground.
      if (row % 2 == 0) {
        this.ratingPanel.setBackground(SkinManager.tableBackground);
      } else {
        this.ratingPanel.setBackground(SkinManager.tableAltBackground);
      }
      this.ratingPanel.setForeground(table.getForeground());
    }
    else
    {
      this.ratingPanel.setBackground(table.getSelectionBackground());
      // Selected cells get the selection colour and a 3-pixel left inset.
      this.ratingPanel.setBorder(BorderFactory.createEmptyBorder(0, 3, 0, 0));
    }
    return this.ratingPanel;
  }
}
