package solvato;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

/**
 * Selects the toggle button while the right mouse button is held down.
 *
 */
final class RightButtonListener extends MouseAdapter {
    private ResonanceToggle toggle;

    RightButtonListener(final ResonanceToggle inBinding) {
        super();
        toggle = inBinding;

    }

    /**
     * Pressing selects and releasing deselects, so the right button acts as a momentary switch.
     * Other buttons are ignored here.
     */
    @Override
    public final void mouseReleased(final MouseEvent inEvent) {
        if (SwingUtilities.isRightMouseButton(inEvent)) {
            // This simulates a RELEASE event
            toggle.setSelected(false);
        }
    }


    @Override
    public final void mousePressed(final MouseEvent inEvent) {
        if (SwingUtilities.isRightMouseButton(inEvent)) {
            // This simulates a PRESS done
            toggle.setSelected(true);
        }
    }
}
