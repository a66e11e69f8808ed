/*
 * Keeps the band sliders moving with the master gain slider, using the panel's count field as the
 * master's previous value.
 */
package solvato;

import java.util.ArrayList;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class SliderSyncListener implements ChangeListener {

    private EqualizerPanel group;

    SliderSyncListener(EqualizerPanel group) {
        this.group = group;
    }

    @Override
    public final void stateChanged(ChangeEvent ce) {
        EqualizerPanel g = group;
        int newX = g.gainSlider.getValue();
        EqualizerPanel g2 = group;
        int delta = newX - g2.count;
        EqualizerPanel g4 = group;
        // shift every band slider by the change of the master slider
        for (EqualizerSlider s : (ArrayList<EqualizerSlider>) g4.sliders) {
            s.setValue(s.getValue() + delta);
        }
        EqualizerPanel g5 = group;
        // Records the new master value so the next event measures its delta from here, not from
        // the original position.
        g5.count = newX;
    }
}
