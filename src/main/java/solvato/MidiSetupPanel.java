/*
 * Preferences page for the BCD-2000 controller with two localized check boxes: one for using the
 * pitch-bend buttons for the pitch value, one for the fixed EQ order. Both are bound to the shared
 * MidiPreferences_BCD2000 instance. init and cancel copy its values into the boxes and apply
 * writes the boxes back, so edits reach the preferences only on apply.
 */
package solvato;

import com.solvato.midi.bcd2000.MidiPreferences_BCD2000;

import info.clearthought.layout.TableLayout;
import info.clearthought.layout.TableLayoutConstants;

import javax.swing.BorderFactory;

public final class MidiSetupPanel extends ConfigPanel {
    private Localizer settings = Localizer.getInstance();
    private MidiPreferences_BCD2000 midiPreferences = MidiPreferences_BCD2000.getInstance();

    /** The CheckBox to change to use PitchBend values. */
    private LabeledCheckBox pitchBendCheckBox;
    /** The default EQ order settings. */
    private LabeledCheckBox eqOrderCheckBox;

    public MidiSetupPanel() {
        // One column and two rows, each sized to its content; the pitch-bend box goes in row 0 and
        // the EQ box in row 1.
        double[][] params =
                {
                        // Column
                        {
                                TableLayoutConstants.PREFERRED
                        },
                        // Row
                        {
                                TableLayoutConstants.PREFERRED, TableLayoutConstants.PREFERRED }
                };
        setLayout(new TableLayout(params));
        setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));

        // pitch bend
        pitchBendCheckBox = new LabeledCheckBox();
        // The string addresses the label text by an XPath-style path under the Behringer device
        // entry.
        settings.localize(pitchBendCheckBox,
                "setup/midi/device[@id='behringer']/jlabel[@id='use_pitch_bend_buttons_for_pitch_value']");
        add(pitchBendCheckBox, "0,0");

        // fixed EQ order
        eqOrderCheckBox = new LabeledCheckBox();
        settings.localize(eqOrderCheckBox, "setup/midi/device[@id='behringer']/jlabel[@id='use_solvato_eq_order']");
        add(eqOrderCheckBox, "0,1");
    }

    @Override
    public void init() {
        readState();
    }

    @Override
    public void cancel() {
        // Cancel discards unapplied edits by reloading the stored values into both boxes.
        readState();
    }

    @Override
    public void apply() {
        saveState();
    }

    @Override
    public void readState() {
        if (pitchBendCheckBox != null) {
            pitchBendCheckBox.setSelected(midiPreferences.isUsePitchBendButtonsForPitchValue());
        }
        if (eqOrderCheckBox != null) {
            eqOrderCheckBox.setSelected(midiPreferences.isUseSolvaToEQOrder());
        }
    }

    @Override
    public void saveState() {
        if (pitchBendCheckBox != null) {
            midiPreferences.setChangePitchBendValue(pitchBendCheckBox.isSelected());
        }
        if (eqOrderCheckBox != null) {
            midiPreferences.setUseSolvaToEqOrder(eqOrderCheckBox.isSelected());
        }
    }
}
