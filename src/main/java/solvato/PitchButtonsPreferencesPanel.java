/*
 * Swing preferences panel that lets the user choose between pitch bend and pitch value behaviour
 * for the pitch buttons, backed by the shared preferences singleton. The constructor builds a
 * localized label and two grouped radio buttons. init and cancel reload the selection from the
 * preferences. apply writes it back and then notifies the preferences object that it changed. Mode
 * 0 stands for pitch bend and 1 for pitch value.
 */
package solvato;

import com.solvato.midi.americanAudio.dp2.MidiPreferences_AmericanAudio_DP2;

import info.clearthought.layout.TableLayout;

import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;

public final class PitchButtonsPreferencesPanel extends ConfigPanel {
	private MidiPreferences_AmericanAudio_DP2 prefs = null;
	private TagRadioButton pitchValueButton = null;
	private TagRadioButton pitchBendButton = null;

	public PitchButtonsPreferencesPanel() {
		Localizer.getInstance();
		this.prefs = MidiPreferences_AmericanAudio_DP2.getInstance();

		//Label for selecting pitch behavior
        double[][] size = { { TableLayout.PREFERRED }, { TableLayout.PREFERRED, TableLayout.PREFERRED }};
        // One column and two rows, all sized to their preferred size.
        this.setLayout(new TableLayout(size));
        this.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));

        AntialiasedLabel pitchButtonsLabel = new AntialiasedLabel("pitch_buttons_behaviour");
        Localizer.getInstance().localize(pitchButtonsLabel, "setup/midi/device[@id='denonhc4500']/jlabel[@id='pitch_buttons_behaviour']");
        pitchButtonsLabel.setFont(pitchButtonsLabel.getFont().deriveFont(Font.BOLD));

        JPanel northOfJogwheelPanel = new JPanel();
        northOfJogwheelPanel.setOpaque(false);
        // TableLayout constraints read as column then row, so the content sits in the second row
        // and the first row stays empty.
        this.add(northOfJogwheelPanel, "0,1");
        northOfJogwheelPanel.add(pitchButtonsLabel);

        this.pitchValueButton = new TagRadioButton(" Pitch Value"); //$NON-NLS-1$
        Localizer.getInstance().localize(pitchValueButton,"setup/midi/device[@id='denonhc4500']/jradiobutton[@id='pitch_value']");
        northOfJogwheelPanel.add(this.pitchValueButton);

        this.pitchBendButton = new TagRadioButton(" Pitch Bend"); //$NON-NLS-1$
        Localizer.getInstance().localize(pitchBendButton,"setup/midi/device[@id='denonhc4500']/jradiobutton[@id='pitch_bend']");
        northOfJogwheelPanel.add(this.pitchBendButton);

        // The group keeps at most one of the two buttons selected at a time.
        ButtonGroup pitchButtonGroup = new ButtonGroup();
        pitchButtonGroup.add(this.pitchBendButton);
        pitchButtonGroup.add(this.pitchValueButton);
	}

	@Override
    public final void init() {
		this.readState();
	}

	@Override
    public final void cancel() {
		this.readState();
	}

	@Override
    public final void apply() {
		// The state is saved before the notification, so anything reacting to it reads the new
		// mode.
		this.saveState();
		MidiPreferences_AmericanAudio_DP2.getInstance().preferencesChanged();
	}

	@Override
    public final void readState() {
		int mode = this.prefs.getPitchButtonMode();

		// 0 = pitch bend, 1 = pitch value
		switch (mode) {
		case 0:
			this.pitchBendButton.setSelected(true);
			break;
		case 1:
			this.pitchValueButton.setSelected(true);
			break;
		// Any value other than 0 or 1 shows pitch value.
		default:
			this.pitchValueButton.setSelected(true);
		}
	}

	@Override
    public final void saveState() {
		if (this.pitchBendButton.isSelected()) {
			this.prefs.setPitchButtonMode(0);
		} else if (this.pitchValueButton.isSelected()) {
			this.prefs.setPitchButtonMode(1);
		} else {
			// With neither button selected, the panel stores 0, pitch bend, whereas readState
			// falls back to pitch value for unknown values.
			this.prefs.setPitchButtonMode(0);
		}
	}
}
