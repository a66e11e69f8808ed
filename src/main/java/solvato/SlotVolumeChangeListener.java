package solvato;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * A ChangeListener for the config panels volume slider. The change listener serves the
 * purpose of immediately updating the grid slot's volume values on every drag event.
 */
final class SlotVolumeChangeListener implements ChangeListener {
    private SampleSlotConfigPanel panel;

    SlotVolumeChangeListener(SampleSlotConfigPanel panel) {
        this.panel = panel;
    }

    /**
     * Runs on every value change, including each drag step, so the change is heard at once.
     */
    public final void stateChanged(ChangeEvent evt) {
        final int value = this.panel.volumeSlider.getValue();
        // Relies on showForSample having set the sample before the slider moves.
        this.panel.sample.setVolume(value);
        this.panel.console.setSlotVolume(this.panel.sample, value);
    }
}
