package solvato;

import info.clearthought.layout.TableLayout;

/**
 * panel holding the console mode buttons
 * 
 */
public final class ConsoleModePanel3 extends ConsoleModePanel {

    /**
     * Creates a new ConsoleModePanel3 object.
     */
    public ConsoleModePanel3() {
        Localizer.getInstance();
        setOpaque(false);
        // One column fills the width, and the rows are preferred height, 2 pixels, then preferred
        // height. Only row 0 gets content here.
        double[][] ds = {
                { -1 },
                { -2, 2, -2 }
        };
        setLayout(new TableLayout(ds));
        add(createConsoleModeButtonsPanel(), "0,0");
    }
}
