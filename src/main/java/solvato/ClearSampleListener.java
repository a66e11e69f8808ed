/*
 * Resets the config panel's pending file choice to none and shows the placeholder in both fields;
 * the sample itself changes only if OK is pressed afterwards.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Clears the panel's sample info.
 */
final class ClearSampleListener implements ActionListener {
    private SampleSlotConfigPanel panel;

    ClearSampleListener(SampleSlotConfigPanel panel) {
        this.panel = panel;
    }


    /**
     * Clears the panel settings.
     */
    public final void actionPerformed(ActionEvent evt) {
        this.panel.sampleFilePath = null;
        this.panel.sampleFileField.setText(this.panel.noSampleText);
        this.panel.nameField.setText(this.panel.noSampleText);
    }
}
