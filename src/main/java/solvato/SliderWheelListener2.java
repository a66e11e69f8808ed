/*
 * Lets the mouse wheel step the equalizer's master gain slider by its major tick spacing.
 */
package solvato;

import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

final class SliderWheelListener2 implements MouseWheelListener {

    private EqualizerPanel group;

    SliderWheelListener2(EqualizerPanel group) {
        this.group = group;
    }

    @Override
    public final void mouseWheelMoved(MouseWheelEvent e) {
        EqualizerPanel g = group;
        EqualizerPanel g2 = group;
        EqualizerPanel g3 = group;
        // Wheel rotation is negative when rolled away from the user, so with spacing 5 one notch
        // away adds 5 and one notch toward subtracts 5.
        g.gainSlider.setValue(
                g2.gainSlider.getValue() + -g3.gainSlider.getMajorTickSpacing() * e.getWheelRotation());
    }
}
