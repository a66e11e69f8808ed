package solvato;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.plaf.basic.BasicTableHeaderUI;

/**
 * Table header UI for the skinned tables: paints the header in the colours of the current skin.
 */
public final class ThemedHeaderUI extends BasicTableHeaderUI {

    private JTable table;

    public ThemedHeaderUI(JTable table) {
        super();
        this.table = table;
    }

    @Override
    protected void installDefaults() {
        super.installDefaults();
        header.setBackground(SkinManager.tableHeaderBackground);
        header.setForeground(SkinManager.tableHeaderForeground);
    }

    @Override
    public void paint(Graphics g, JComponent c) {
        g.setColor(header.getBackground());
        g.fillRect(0, 0, header.getWidth(), header.getHeight());
        super.paint(g, c);
    }
}
