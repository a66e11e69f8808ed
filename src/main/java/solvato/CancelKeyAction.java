package solvato;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class CancelKeyAction extends AbstractAction {
    private SampleSlotConfigPanel panel;

    CancelKeyAction(SampleSlotConfigPanel panel) {
        this.panel = panel;
    }


    /**
     * {@inheritDoc}
     * A key handler that treats the ESC-key like the Cancel button.
     */
    public final void actionPerformed(ActionEvent evt) {
        // Same as Cancel: the dialog's values are dropped and the slot is redrawn.
        this.panel.console.slotGrid.refreshSlot(this.panel.sample);
    }
}
