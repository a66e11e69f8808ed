/*
 * Wraps the header's earlier renderer. When that renderer returns a JLabel, its text is placed
 * left of the icon, and a SortArrowIcon sized to the label's font is shown on the column whose
 * model index equals the model's sortedColumn. The icon is cleared on every other column. Other
 * component types pass through unchanged.
 */
package solvato;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

final class SortHeaderRenderer
    implements TableCellRenderer
{

    public final Component getTableCellRendererComponent( JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column )
    {
        Component component;
        if( (component = delegate.getTableCellRendererComponent( table, value, isSelected, hasFocus, row, column )) instanceof JLabel )
        {
            JLabel jlabel1;
            (jlabel1 = (JLabel)component).setHorizontalTextPosition( 2 );
            // Comparing model indices keeps the arrow on the right column after columns are
            // dragged into a new order.
            int modelIndex = table.convertColumnIndexToModel( column );
            if( model.sortedColumn == modelIndex )
            {
                jlabel1.setIcon( new SortArrowIcon( model.ascending, jlabel1.getFont().getSize() ) );
            } else
            {
                jlabel1.setIcon( null );
            }
        }
        return component;
    }

    /**
     * Kept reachable so TrackTable3 can restore the wrapped renderer before wrapping again.
     */
    TableCellRenderer delegate;

    public SortHeaderRenderer(TrackTableModel3 trackTableModel, TableCellRenderer tablecellrenderer)
    {
        model = trackTableModel;
        delegate = tablecellrenderer;
    }

    private TrackTableModel3 model;
}
