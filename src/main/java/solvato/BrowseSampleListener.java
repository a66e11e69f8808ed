package solvato;

import com.solvato.preferences.SystemPreferences;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JFileChooser;

/**
 * Shows a sample file selection dialog for the config panel's load button.
 * Sets the dialog field to the chosen file path.
 */
final class BrowseSampleListener implements ActionListener {
    private SampleSlotConfigPanel panel;

    BrowseSampleListener(SampleSlotConfigPanel panel) {
        this.panel = panel;
    }


    /**
     * Creates and shows a file selection dialog.
     * If a file is chosen, the panel's field is set to the file name and
     * the file path is stored to the panel for use on "Apply".
     */
    public final void actionPerformed(ActionEvent evt) {
        // Starting point for the chooser: the last picked sample, or the samples folder.
        File lastSample = null;
        File selected = null;

        final String str = SystemPreferences.getInstance().getSamplePlayerLastSample();
        if (str != null) {
            lastSample = new File(str);
        }
        else {
            // Relative path, resolved against the process working directory.
            lastSample = new File("data/samples");
        }

        final SampleFileChooser fc = SampleFileChooser.create(lastSample);
        fc.setFileSelectionMode(JFileChooser.FILES_ONLY);
        selected = SampleFileChooser.create(lastSample).chooseFile(lastSample);

        // A null result means the chooser closed without a choice; the panel stays unchanged.
        if (selected != null) {
            // store last sample loaded
            SystemPreferences.getInstance().setSamplePlayerLastSample(selected);
            // Kept only on the panel; the sample itself changes only when OK is pressed.
            this.panel.sampleFilePath = selected.getAbsolutePath();
            this.panel.sampleFileField.setText(selected.getName());
            this.panel.sampleFileField.setToolTipText(selected.getAbsolutePath());
            // Replaces any name typed earlier with the file name.
            this.panel.nameField.setText(selected.getName());
        }
    }
}
