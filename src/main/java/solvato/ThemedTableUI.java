package solvato;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.logging.Logger;

import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicTableUI;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * Themed table UI without loss of performance.
 *
 */
public final class ThemedTableUI extends BasicTableUI {

    private Logger logger;

    public ThemedTableUI() {
        super();
        this.logger = Logger.getLogger(this.getClass().getName());
    }

    /**
     * Paints the component.
     *
     * @param g the <code>Graphics</code> context in which to paint
     * @param c the component being painted; this argument is often ignored,
     *            but might be used if the UI object is stateless and shared by
     *            multiple components
     * @see ComponentUI#paint
     * @see ComponentUI#update
     */
    public final void paint(final Graphics g, final JComponent c) {
        Rectangle clip = g.getClipBounds();

        // The Graphics is already translated into the table, so bounds are compared at origin 0,0.
        Rectangle bounds = this.table.getBounds();

        // account for the fact that the graphics has already been translated
        // into the table's bounds
        bounds.y = 0;
        bounds.x = 0;

        if (this.table.getRowCount() <= 0 || this.table.getColumnCount() <= 0
                // this check prevents us from painting the entire table
                // when the clip doesn't intersect our bounds at all
                || !bounds.intersects(clip)) {

            // Nothing is painted for an empty table or a clip outside the table.
            return;
        }

        Point upperLeft = clip.getLocation();
        // The last pixel inside the clip: a clip at x 0 with width 100 ends at x 99.
        Point lowerRight = new Point(clip.x + clip.width - 1, clip.y
                + clip.height - 1);

        int rMin = this.table.rowAtPoint(upperLeft);
        int rMax = this.table.rowAtPoint(lowerRight);
        // This should never happen (as long as our bounds intersect the
        // clip, which is why we bail above if that is the case).
        if (rMin == -1) {
            rMin = 0;
        }
        // If the table does not have enough rows to fill the view we'll get -1.
        // (We could also get -1 if our bounds don't intersect the clip,
        // which is why we bail above if that is the case).
        // Replace this with the index of the last row.
        if (rMax == -1) {
            rMax = this.table.getRowCount() - 1;
        }

        boolean ltr = this.table.getComponentOrientation().isLeftToRight();

        // In right-to-left tables the leftmost pixel belongs to the highest column index, so the
        // corners swap to keep cMin no greater than cMax.
        int cMin = this.table.columnAtPoint(ltr ? upperLeft : lowerRight);
        int cMax = this.table.columnAtPoint(ltr ? lowerRight : upperLeft);
        // This should never happen.
        if (cMin == -1) {
            cMin = 0;
        }
        // If the table does not have enough columns to fill the view we'll get
        // -1.
        // Replace this with the index of the last column.
        if (cMax == -1) {
            cMax = this.table.getColumnCount() - 1;
        }

        // Paint the grid.
        paintGrid(g, rMin, rMax, cMin, cMax);

        // Paint the cells.
        paintCells(g, rMin, rMax, cMin, cMax);
    }

    private void paintCells(final Graphics g, final int rMin, final int rMax,
            final int cMin, final int cMax) {

        JTableHeader header = this.table.getTableHeader();
        // The dragged column is skipped in the loops and drawn last at its offset so it appears
        // above the others.
        TableColumn draggedColumn = (header == null) ? null : header
                .getDraggedColumn();

        TableColumnModel cm = this.table.getColumnModel();
        int columnMargin = cm.getColumnMargin();

        if (this.table.getComponentOrientation().isLeftToRight()) {
            for (int row = rMin; row <= rMax; row++) {
                // r begins at column cMin without margins; x advances by each full column width
                // while width is trimmed by the margin.
                Rectangle r = this.table.getCellRect(row, cMin, false);

                for (int column = cMin; column <= cMax; column++) {
                    // Indices beyond the column model are logged and skipped without advancing
                    // r.x.
                    if (column >= cm.getColumnCount()) {
                        this.logger.info("wrong column index " + column
                                + " count=" + cm.getColumnCount());
                        continue;
                    }
                    TableColumn aColumn = cm.getColumn(column);
                    int columnWidth = aColumn.getWidth();
                    r.width = columnWidth - columnMargin;

                    if (aColumn != draggedColumn) {
                        paintCell(g, r, row, column);
                    }
                    r.x += columnWidth;
                }
            }
        } else {
            for (int row = rMin; row <= rMax; row++) {
                Rectangle r = this.table.getCellRect(row, cMin, false);
                if (cMin >= cm.getColumnCount()) {
                    this.logger.info("wrong column index " + cMin + " count="
                            + cm.getColumnCount());
                    continue;
                }
                TableColumn aColumn = cm.getColumn(cMin);

                if (aColumn != draggedColumn) {
                    r.width = aColumn.getWidth() - columnMargin;
                    paintCell(g, r, row, cMin);
                }
                for (int column = cMin + 1; column <= cMax; column++) {
                    if (column >= cm.getColumnCount()) {
                        this.logger.info("wrong column index " + column
                                + " count=" + cm.getColumnCount());
                        continue;
                    }
                    aColumn = cm.getColumn(column);
                    int columnWidth = aColumn.getWidth();
                    r.width = columnWidth - columnMargin;
                    // Right-to-left: each following column sits to the left, so x moves back by
                    // that column's own width.
                    r.x -= columnWidth;

                    if (aColumn != draggedColumn) {
                        paintCell(g, r, row, column);
                    }
                }
            }
        }

        // Paint the dragged column if we are dragging.
        if (draggedColumn != null) {
            paintDraggedColumn(g, rMin, rMax, draggedColumn, header
                    .getDraggedDistance());
        }

        // Remove any renderers that may be left in the rendererPane.
        this.rendererPane.removeAll();
    }

    // view index of the given column, -1 if it is not in the model
    private int viewIndexForColumn(final TableColumn aColumn) {
        TableColumnModel cm = this.table.getColumnModel();
        for (int column = 0; column < cm.getColumnCount(); column++) {
            // Columns are matched by identity, not equals.
            if (cm.getColumn(column) == aColumn) {
                return column;
            }
        }
        return -1;
    }

    private void paintDraggedColumn(final Graphics g, final int rMin,
            final int rMax, final TableColumn draggedColumn, final int distance) {

        int column = viewIndexForColumn(draggedColumn);
        // Margins are included so the well also covers the grid lines.
        Rectangle minCell = this.table.getCellRect(rMin, column, true);
        Rectangle maxCell = this.table.getCellRect(rMax, column, true);
        Rectangle vacatedColumn = minCell.union(maxCell);

        // Paint a gray well in place of the moving column.
        g.setColor(this.table.getParent().getBackground());
        // The table must have a parent here; the vacated well takes the parent's background.
        g.fillRect(vacatedColumn.x, vacatedColumn.y, vacatedColumn.width,
                vacatedColumn.height);

        // Move to the where the cell has been dragged.
        vacatedColumn.x += distance;

        // Fill the background.
        g.setColor(this.table.getBackground());
        // The background is cleared at the dragged position before its cells are stamped over it.
        g.fillRect(vacatedColumn.x, vacatedColumn.y, vacatedColumn.width,
                vacatedColumn.height);

        // Paint the vertical grid lines if necessary.
        if (this.table.getShowVerticalLines()) {
            g.setColor(this.table.getGridColor());
            int x1 = vacatedColumn.x;
            int y1 = vacatedColumn.y;
            int x2 = x1 + vacatedColumn.width - 1;
            int y2 = y1 + vacatedColumn.height - 1;
            // Left
            g.drawLine(x1 - 1, y1, x1 - 1, y2);
            // Right
            g.drawLine(x2, y1, x2, y2);
        }

        for (int row = rMin; row <= rMax; row++) {
            // Render the cell value
            Rectangle r = this.table.getCellRect(row, column, false);
            r.x += distance;
            paintCell(g, r, row, column);

            // Paint the (lower) horizontal grid line if necessary.
            if (this.table.getShowHorizontalLines()) {
                g.setColor(this.table.getGridColor());
                // Cell bounds with margins locate the bottom grid line of the row.
                Rectangle rcr = this.table.getCellRect(row, column, true);
                rcr.x += distance;
                int x1 = rcr.x;
                int y1 = rcr.y;
                int x2 = x1 + rcr.width - 1;
                int y2 = y1 + rcr.height - 1;
                g.drawLine(x1, y2, x2, y2);
            }
        }
    }

    private void paintGrid(final Graphics g, final int rMin, final int rMax,
            final int cMin, final int cMax) {
        g.setColor(this.table.getGridColor());

        Rectangle minCell = this.table.getCellRect(rMin, cMin, true);
        Rectangle maxCell = this.table.getCellRect(rMax, cMax, true);
        // Only the area spanned by the painted rows and columns gets grid lines.
        Rectangle damagedArea = minCell.union(maxCell);

        if (this.table.getShowHorizontalLines()) {
            int tableWidth = damagedArea.x + damagedArea.width;
            int y = damagedArea.y;
            for (int row = rMin; row <= rMax; row++) {
                y += this.table.getRowHeight(row);
                // Each horizontal line lies on the last pixel of its row: a 16 px row starting at
                // y 0 gets a line at y 15.
                g.drawLine(damagedArea.x, y - 1, tableWidth - 1, y - 1);
            }
        }
        if (this.table.getShowVerticalLines()) {
            TableColumnModel cm = this.table.getColumnModel();
            int tableHeight = damagedArea.y + damagedArea.height;
            int x;

            if (this.table.getComponentOrientation().isLeftToRight()) {
                x = damagedArea.x;
                for (int column = cMin; column <= cMax; column++) {
                    int w = cm.getColumn(column).getWidth();
                    x += w;
                    // Vertical lines start at y 0, so they also pass through rows above the clip.
                    g.drawLine(x - 1, 0, x - 1, tableHeight - 1);
                }
            } else {
                // Right-to-left: lines are placed stepping left from the right edge. The last
                // column's left line is drawn at x rather than x - 1 so it stays inside the area.
                x = damagedArea.x + damagedArea.width;
                for (int column = cMin; column < cMax; column++) {
                    int w = cm.getColumn(column).getWidth();
                    x -= w;
                    g.drawLine(x - 1, 0, x - 1, tableHeight - 1);
                }
                int w = cm.getColumn(cMax).getWidth();
                x -= w;
                g.drawLine(x, 0, x, tableHeight - 1);
            }
        }
    }

    private void paintCell(final Graphics g, final Rectangle cellRect,
            final int row, final int column) {
        if (this.table.isEditing() && this.table.getEditingRow() == row
                && this.table.getEditingColumn() == column) {
            Component component = this.table.getEditorComponent();
            // The editor is a real child component that paints itself, so only its bounds are
            // updated.
            component.setBounds(cellRect);
            component.validate();
        } else {
            TableCellRenderer renderer = this.table.getCellRenderer(row,
                    column);
            Component component = this.table.prepareRenderer(renderer, row,
                    column);
            // The renderer is stamped through rendererPane; the final true validates it before
            // painting.
            this.rendererPane.paintComponent(g, component, this.table,
                    cellRect.x, cellRect.y, cellRect.width, cellRect.height,
                    true);
        }
    }
}
