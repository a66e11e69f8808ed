package solvato;

import javax.swing.JTable;
import javax.swing.plaf.basic.BasicTableHeaderUI;

/**
 * Plain table header UI for the skinned tables, so that the header keeps the colours the table gives it
 * instead of the look and feel's.
 */
public final class ThemedHeaderUI extends BasicTableHeaderUI {

    private JTable table;

    public ThemedHeaderUI(JTable table) {
        super();
        this.table = table;
    }
}
