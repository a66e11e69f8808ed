package com.solvato.widgets.advertising;

import javax.swing.JLayeredPane;

/**
 * Base of the info panels of the middle console that show the advertising
 * content for the loaded tracks.
 */
public abstract class InfoPanel_AC extends JLayeredPane
{

    /**
     * Loads the content for the first time.
     */
    public abstract void init();

    /**
     * Reloads the content if a reload is pending.
     */
    public abstract void updateIt();
}
