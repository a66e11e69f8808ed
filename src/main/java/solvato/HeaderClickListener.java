/*
 * Lets a click on the header of column 1 sort the table by that column in ascending order, while
 * the column stays unsortable the rest of the time.
 */
package solvato;

import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import org.jdesktop.swingx.decorator.SortOrder;
import org.jdesktop.swingx.table.TableColumnExt;

final class HeaderClickListener extends MouseAdapter {
    private SearchableTable table;

    HeaderClickListener(SearchableTable table) {
        super();
        this.table = table;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        Point p = e.getPoint();
        int c = table.columnAtPoint(p);
        if (c == 1) {
            TableColumnExt col = table.getColumnExt(1);
            // Sorting is switched on only around the setSortOrder call and off again right after,
            // so the column cannot be sorted any other way.
            col.setSortable(true);
            table.setSortOrder(c, SortOrder.ASCENDING);
            col.setSortable(false);
        }

    }
}
