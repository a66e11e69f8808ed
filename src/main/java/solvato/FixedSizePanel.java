package solvato;

import java.awt.Dimension;

import javax.swing.JPanel;

/**
 * Dimensionates the panel.
 */
final class FixedSizePanel extends JPanel {

    //====================================================================================
    // Constructors
    //====================================================================================

    /**
     * Sole constructor.
     * @param panel The wrapping panel.
     */
    FixedSizePanel(SkinChooserPanel panel) {}

    //===================================================================================================
    //  Overriden methods by JPanel
    //===================================================================================================

    /**
     * @return The fixed preferred size of the panel.
     */
    @Override
    final public Dimension getPreferredSize() {
        // Returned no matter what the panel holds, so the list and info column together ask for
        // 500x450, however many skins or how long their texts are.
        return new Dimension(500, 450);
    }
}
