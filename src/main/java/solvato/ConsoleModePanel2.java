/*
 * Builds a transparent panel holding only the console mode buttons, laid out in the single cell of
 * a table layout.
 */
package solvato;

import info.clearthought.layout.TableLayout;
import info.clearthought.layout.TableLayoutConstants;

/**
 * Panel that shows the console mode buttons.
 */
public final class ConsoleModePanel2 extends ConsoleModePanel {
    public ConsoleModePanel2() {
        Localizer.getInstance();

        setOpaque(false);

        // One column stretched to the panel width and one row sized to the buttons' preferred
        // height.
        final double[][] params = {
                // Column
                {
                        TableLayout.FILL },
                // Row
                {
                        TableLayoutConstants.PREFERRED }
        };
        final TableLayout layout = new TableLayout(params);

        setLayout(layout);

        // "0,0" is column 0, row 0, the only cell.
        add(createConsoleModeButtonsPanel(), "0,0");
    }
}
