package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * ActionListener for the configuration window's Cancel button.
 */
final class CancelConfigListener implements ActionListener {
    private SampleSlotConfigPanel panel;

    CancelConfigListener(SampleSlotConfigPanel panel) {
        this.panel = panel;
    }


    /**
     * Refreshes the slot without applying the dialog's values.
     */
    public final void actionPerformed(ActionEvent evt) {
        // Nothing is written back, but volume changes the slider already sent to the slot stay in
        // effect.
        this.panel.console.slotGrid.refreshSlot(this.panel.sample);
    }
}
