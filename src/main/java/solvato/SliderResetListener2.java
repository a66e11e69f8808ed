/*
 * Right-clicking the equalizer's master gain slider resets it through reset2.
 */
package solvato;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

final class SliderResetListener2 extends MouseAdapter {

    private EqualizerPanel group;

    SliderResetListener2(EqualizerPanel group) {
        this.group = group;
    }

    @Override
    public final void mouseClicked(MouseEvent e) {
        super.mouseClicked(e);
        // Only the right button triggers the reset; other clicks only reach the default adapter
        // handling.
        if (SwingUtilities.isRightMouseButton(e)) {

            EqualizerPanel g = group;
            g.gainSlider.reset2();
        }
    }
}
