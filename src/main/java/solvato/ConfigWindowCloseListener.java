package solvato;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * An adapter that handles the closing of the config window.
 */
final class ConfigWindowCloseListener extends WindowAdapter {
    private SampleSlotConfigPanel panel;

    ConfigWindowCloseListener(SampleSlotConfigPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void windowClosing(WindowEvent evt) {
        // Closing the window acts like Cancel: the dialog's values are not applied.
        this.panel.console.slotGrid.refreshSlot(this.panel.sample);
    }
}
