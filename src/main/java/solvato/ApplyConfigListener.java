package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * ActionListener for the configuration window's OK button. Sets the
 * configured values to the sample.
 */
final class ApplyConfigListener implements ActionListener {
    /**
     * The panel is shared with the other dialog listeners; values are read from its widgets only
     * when OK is pressed.
     */
    private SampleSlotConfigPanel panel;

    ApplyConfigListener(SampleSlotConfigPanel panel) {
        this.panel = panel;
    }


    /**
     * Stores the configured values in the sample and refreshes its slot.
     */
    public final void actionPerformed(ActionEvent evt) {
        // store values from dialogs in selected sample
        this.panel.sample.setLoop(this.panel.loopCheckBox.isSelected());
        // Flags and name are written before any reload, so loadSample sees the final settings of
        // the slot.
        this.panel.sample.setDirectPlay(this.panel.directPlayCheckBox.isSelected());
        this.panel.sample.setFadeOutOnStop(this.panel.fadeOutCheckBox.isSelected());
        this.panel.sample.setPlayOver(this.panel.playOverCheckBox.isSelected());
        this.panel.sample.setName(this.panel.nameField.getText());

        // if the sample file has changed, we reload the sample to the slot
        if (this.panel.sampleFilePath == null) {
            // A cleared path always triggers a reload with no file, even if the slot already had
            // none.
            this.panel.sample.setSampleFile(this.panel.sampleFilePath);

            // load new sample
            this.panel.console.loadSample(this.panel.sample);
        }
        else if (!this.panel.sampleFilePath.equals(this.panel.sample.getSampleFile())) {
            // Paths are compared as plain strings, so the same file reached by a different path
            // string is loaded again.
            this.panel.sample.setSampleFile(this.panel.sampleFilePath);

            // load new sample
            this.panel.console.loadSample(this.panel.sample);
        }

        // Runs last so the slot shows the new name and file.
        this.panel.console.slotGrid.refreshSlot(this.panel.sample);
    }
}
