package solvato;

import com.jidesoft.swing.InfiniteProgressPanel;

import java.awt.Dimension;

/**
 * Small version of the infinite progress panel.
 */
final class SmallProgressPanel extends InfiniteProgressPanel {
    //====================================================================================
    // Constructors
    //====================================================================================

    /**
     * Sole constructor.
     * @param panel The wrapping panel.
     */
    SmallProgressPanel(SkinChooserPanel panel) {}

    //===================================================================================================
    //  Overriden methods by JPanel
    //===================================================================================================

    /**
     * Dimensionates the progress panel.
     * @return The progress panel size.
     */
    @Override
    final public Dimension getPreferredSize() {
        // Reported as 20x20 whatever the panel holds, so the progress spinner over the skin list
        // stays icon-sized.
        return new Dimension(20, 20);
    }
}
