package solvato;

import javax.swing.JPanel;

/**
 * Panel of ConsoleModePanel whose background follows the skin.
 */
final class BackgroundPanel extends JPanel {

    BackgroundPanel(ConsoleModePanel consoleModePanel) {
    }

    /**
     * Updates the background of the panel.
     */
    @Override
    public final void updateUI() {
        super.updateUI();
        // Reapplied on every look-and-feel update, after the UI delegate has installed its
        // defaults.
        setBackground(SkinManager.tableHeaderBackground);
    }
}
