/*
 * A single-selection, sortable table backed by its own new KeymapTableModel, styled with
 * SkinManager colors and font and alternating row stripes. The constructor sets the model,
 * selection, sorting, highlighters and header, and finally sorts by the first column in ascending
 * order. selectRow selects one row by view index when that row exists and then asks for focus.
 */
package solvato;

import java.awt.Color;
import java.awt.event.KeyEvent;
import java.util.logging.Logger;

import javax.swing.ListSelectionModel;
import javax.swing.table.JTableHeader;

import org.jdesktop.swingx.decorator.Highlighter;
import org.jdesktop.swingx.decorator.HighlighterFactory;
import org.jdesktop.swingx.decorator.SortOrder;

public final class ItemTable extends SearchableTable {
    KeymapTableModel model;

    public ItemTable() {
        Logger.getLogger(this.getClass().getName());
        setFocusable(false);

        model = new KeymapTableModel();
        // The model is kept in a package-visible field so that code in this package can reach the
        // same instance this table displays.
        this.setModel(model);

        //allow only one row to be selected
        setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        setSortable(true);//sorts on column header click
        setFillsViewportHeight(false);
        this.setColumnControlVisible(true);

        //alternating row colors
        Highlighter highlighter = HighlighterFactory.createAlternateStriping(SkinManager.tableBackground, SkinManager.tableAltBackground);
        this.setHighlighters(new Highlighter[]{highlighter});

        PanelFactory.getInstance();
        this.getColumn(this.getColumnName(0));
        this.getColumn(this.getColumnName(1));

        JTableHeader header = this.getTableHeader();
        header.setBackground(SkinManager.tableHeaderBackground);
        header.setForeground(SkinManager.tableHeaderForeground);
        header.setReorderingAllowed(true);
        header.setFont(SkinManager.getInstance().smallFont);

        this.setGridColor(Color.white);
        this.setShowHorizontalLines(false);
        ListFilter.bindEnterKey(this, KeyEvent.VK_ENTER);
        // This runs last, after the model has supplied its columns, so the first view is ordered
        // by column 0.
        this.setSortOrder(0, SortOrder.ASCENDING);
    }

    @Override
    public void selectRow(int rowIndex) {
        // An index at or past the row count is ignored and raises no exception; in a three-row
        // table, 3 does nothing while 2 selects the last row.
        if (this.getRowCount() > rowIndex) {
            this.setRowSelectionInterval(rowIndex, rowIndex);
            this.requestFocus(true);
        }
    }
}
