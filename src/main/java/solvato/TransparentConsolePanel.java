package solvato;

/**
 * Console mode panel that is not opaque.
 */
public final class TransparentConsolePanel extends ConsoleModePanel {

    public TransparentConsolePanel() {
        // Only this outer panel becomes transparent; the panel from createConsoleModeButtonsPanel
        // still sets itself opaque.
        setOpaque(false);
    }
}
