/*
 * Settings panel with a single spinner for the jogwheel pitch offset stored in the EKS XP10 MIDI
 * preferences. The constructor builds one row with the label on the left and the spinner on the
 * right. init and readState load the stored value into the spinner, apply and saveState write it
 * back, and cancel drops edits by reloading it.
 */
package solvato;

import com.solvato.midi.eksxp10.MidiPreferences_EKS_XP10;

import info.clearthought.layout.TableLayout;

import java.util.logging.Logger;

import javax.swing.JSpinner;

/**
 * The JogwheelOffsetPanel contains the option for setting the jogwheel
 * pitch offset with a spinner.
 */
public final class JogwheelOffsetPanel extends ConfigPanel {
    private JSpinner jogSpinner;
    private Localizer config;
    private MidiPreferences_EKS_XP10 midiPrefs;

    public JogwheelOffsetPanel() {
        final Logger logger = Logger.getLogger(getClass().getName());
        this.config = Localizer.getInstance();
        this.midiPrefs = MidiPreferences_EKS_XP10.getInstance();
        // A size of -2 in TableLayout gives each column and the row the preferred size of its
        // component.
        double pSize[][] = { { -2, -2 }, // Columns.
                { -2 } }; // Rows
        final TableLayout layout = new TableLayout(pSize);
        // horizontal gap.
        layout.setHGap(5);
        setLayout(layout);

        RangeSpinnerModel sModel = new RangeSpinnerModel(
                midiPrefs.getJogwheelPitchOffset(), 0.0, 50.0, 0.1);
        jogSpinner = new JSpinner();
        jogSpinner.setModel(sModel);
        jogSpinner.setValue(midiPrefs.getJogwheelPitchOffset());
        // Cell "1,0" is column 1 of row 0, the right-hand cell, and the label goes into "0,0".
        add(jogSpinner, "1,0");

        // Setup the label.
        String jogText = config
                .getString("setup/midi/device[@id='eks']/jlabel[@id='jogwheel_offset']/label");
        AntialiasedLabel jl = new AntialiasedLabel(jogText);
        add(jl, "0,0");

    }

    @Override
    public final void init() {
        if (jogSpinner != null) {
            jogSpinner.setValue(midiPrefs.getJogwheelPitchOffset());
        }
    }

    @Override
    public final void cancel() {
        readState();
    }

    @Override
    public final void apply() {
        saveState();
    }

    @Override
    public final void readState() {
        jogSpinner.setValue(midiPrefs.getJogwheelPitchOffset());
    }

    @Override
    public final void saveState() {
        // The spinner value is cast to Double, so the model must hold Double values or this throws
        // ClassCastException.
        midiPrefs.setJoghweelPitchOffset(((Double)jogSpinner.getValue()));
    }
}
