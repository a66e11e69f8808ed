package solvato;

/**
 * Setup panel base class.
 * 
 */
public abstract class SetupPanelBase extends LoadingPanel {

    /**
     * Subclasses implement save, cancel and hide. The Localizer instance is requested before any
     * subclass constructor body runs, and the result is not kept.
     */
    protected SetupPanelBase() {
	Localizer.getInstance();
    }

    // -------------------------------------------------------------------------

    /**
     * Saves setup panel settings.
     * 
     */
    public abstract void saveSettings();

    // -------------------------------------------------------------------------

    /**
     * Cancels setup panel settings.
     * 
     */
    public abstract void cancelSettings();

    // -------------------------------------------------------------------------

    /**
     * Hides setup panel.
     * 
     */
    public abstract void hideSettings();
}
