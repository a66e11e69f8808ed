/*
 * Makes clicks on the CD track table's header sort the table. A press records the column the
 * header reports as being dragged. The click that follows marks that column as sorted in
 * TrackTableModel3, picks the comparator for its model index, flips the direction and re-sorts the
 * rows, firing data changes so the table and header redraw.
 */
package solvato;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.table.TableColumn;

final class HeaderSortListener extends MouseAdapter
{

    @Override
    public final void mousePressed( MouseEvent mouseevent )
    {
        super.mousePressed( mouseevent );
        // Null when the header reports no dragged column, and then the next click does nothing.
        column = table.header.getDraggedColumn();
    }

    @Override
    public final void mouseClicked( MouseEvent mouseevent )
    {
        super.mouseClicked( mouseevent );
        if( column != null )
        {
            TrackTableModel3 trackTableModel = (table).model;
            TableColumn tablecolumn = column;
            if( tablecolumn != null )
            {
                // This first data change re-sorts with the previous comparator and direction; the
                // sort that counts follows below.
                trackTableModel.sortedColumn = tablecolumn.getModelIndex();
                trackTableModel.fireTableDataChanged();
                if( trackTableModel.header != null )
                    trackTableModel.header.repaint();
            } else
            {
                trackTableModel.sortedColumn = -1;
                trackTableModel.fireTableDataChanged();
                if( trackTableModel.header != null )
                    trackTableModel.header.repaint();
            }
            if( tablecolumn != null )
            {
                // Model indices beyond 2 keep the current comparator and direction but still
                // re-sort.
                switch( tablecolumn.getModelIndex() )
                {
                case 0:
                    trackTableModel.currentComparator = trackTableModel.valueComparator;
                    // The direction flips on every click, even when moving to another column:
                    // starting ascending, a first click on the title column sorts it descending.
                    trackTableModel.ascending = !trackTableModel.ascending;
                    break;

                case 1:
                    trackTableModel.currentComparator = trackTableModel.titleComparator;
                    trackTableModel.ascending = !trackTableModel.ascending;
                    break;

                case 2:
                    trackTableModel.currentComparator = trackTableModel.lengthComparator;
                    trackTableModel.ascending = !trackTableModel.ascending;
                    break;
                }
                trackTableModel.sortRows();
                trackTableModel.fireTableDataChanged();
            }
        }
    }

    HeaderSortListener(TrackTable3 trackTable)
    {
        super();
        table = trackTable;
    }

    private TrackTable3 table;
    private TableColumn column;
}
