/*
 * Preferences page with one checkbox that mirrors the Reloop MIDI swap-pitch-volume setting. init
 * and readState copy the stored preference into the checkbox, and apply and saveState write the
 * checkbox back. cancel re-reads the preference, so a change reaches the stored setting only
 * through apply or saveState.
 */
package solvato;

import com.solvato.midi.reloop.MidiPreferences_Reloop;

import info.clearthought.layout.TableLayout;

import javax.swing.BorderFactory;

public final class SwapPitchVolumePrefsPanel extends ConfigPanel {
    private Localizer config = Localizer.getInstance();
    private MidiPreferences_Reloop midiPreferences = MidiPreferences_Reloop.getInstance();
    private LabeledCheckBox swapPitchVolumeCheckBox = null;

    public SwapPitchVolumePrefsPanel() {
        // A single preferred-size cell holds the checkbox inside a 5-pixel empty border.
        double[][] size = new double[][]{{-2.0},{-2.0}};
        this.setLayout(new TableLayout(size));
        this.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));

        this.swapPitchVolumeCheckBox = new LabeledCheckBox();
        this.config.localize(this.swapPitchVolumeCheckBox, "setup/midi/device[@id='hercules']/jlabel[@id='swap_pitch_volume']");
        this.add(this.swapPitchVolumeCheckBox, "0,0");
    }

    @Override
    public final void init() {
        if (swapPitchVolumeCheckBox != null) {
            swapPitchVolumeCheckBox.setSelected(this.midiPreferences.isSwapPitchVolume());
        }
    }

    @Override
    public final void cancel() {
        // Discards any unsaved checkbox change by restoring the stored value.
        this.readState();
    }

    @Override
    public final void apply() {
        this.saveState();
    }

    @Override
    public final void readState() {
        this.swapPitchVolumeCheckBox.setSelected(this.midiPreferences.isSwapPitchVolume());
    }

    @Override
    public final void saveState() {
        this.midiPreferences.setSwapPitchVolume(this.swapPitchVolumeCheckBox.isSelected());
    }
}
