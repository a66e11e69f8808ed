/*
 * Setup panel that chooses what the controller's pitch buttons do: step the pitch value or bend
 * the pitch. It follows the ConfigPanel cycle. Init and cancel reload the radio state from the
 * shared Radius1000 preferences, and apply writes it back through saveState and then announces the
 * change. Mode 0 stands for bend and 1 for value, the same numbers the key map reads from
 * getPitchButtonMode.
 */
package solvato;

import com.solvato.midi.americanAudio.radius1000.MidiPreferences_AmericanAudio_Radius1000;

import info.clearthought.layout.TableLayout;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;

public final class PitchButtonPanel
		extends ConfigPanel {

	private MidiPreferences_AmericanAudio_Radius1000 midiPreferences;
	private TagRadioButton pitchValueButton;
	private TagRadioButton pitchBendButton;

	public PitchButtonPanel() {
		Localizer.getInstance();
		this.midiPreferences = MidiPreferences_AmericanAudio_Radius1000.getInstance();
		// One preferred-size column and two preferred-size rows; only row 1 receives content, so
		// row 0 stays empty.
		this.setLayout(new TableLayout(new double[][]{{-2.0D}, {-2.0D, -2.0D}}));
		this.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));

		AntialiasedLabel titleLabel = new AntialiasedLabel("pitch_buttons_behaviour");
		Localizer.getInstance().localize(titleLabel, "setup/midi/device[@id='denonhc4500']/jlabel[@id='pitch_buttons_behaviour']");
		// deriveFont(1) applies the Font.BOLD style to the label's current font.
		titleLabel.setFont(titleLabel.getFont().deriveFont(1));
		JPanel panel = new JPanel();
		panel.setOpaque(false);
		this.add(panel, "0,1");
		panel.add(titleLabel);

		this.pitchValueButton = new TagRadioButton(" Pitch Value");
		Localizer.getInstance().localize(this.pitchValueButton, "setup/midi/device[@id='denonhc4500']/jradiobutton[@id='pitch_value']");
		panel.add(this.pitchValueButton);
		this.pitchBendButton = new TagRadioButton(" Pitch Bend");
		Localizer.getInstance().localize(this.pitchBendButton, "setup/midi/device[@id='denonhc4500']/jradiobutton[@id='pitch_bend']");
		panel.add(this.pitchBendButton);

		// Grouping makes the two buttons exclusive, but neither is selected until readState runs
		// from init.
		ButtonGroup buttonGroup = new ButtonGroup();
		buttonGroup.add(this.pitchBendButton);
		buttonGroup.add(this.pitchValueButton);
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
		this.saveState();
		MidiPreferences_AmericanAudio_Radius1000.getInstance().preferencesChanged();
	}

	@Override
	public final void readState() {
		int pitchMode = this.midiPreferences.getPitchButtonMode();
		// Mode 0 selects bend; 1 and any other value select value, so a stored 2 is shown as Pitch
		// Value.
		switch (pitchMode) {
		case 0:
			this.pitchBendButton.setSelected(true);
			break;
		case 1:
			this.pitchValueButton.setSelected(true);
			break;
		default:
			this.pitchValueButton.setSelected(true);
		}
	}

	@Override
	public final void saveState() {
		// Writes 1 only when value is selected and bend is not; otherwise, including when neither
		// is selected, it writes 0. For example, a stored 2 is read as value, and apply then saves
		// 1.
		if (!this.pitchBendButton.isSelected() && this.pitchValueButton.isSelected()) {
			this.midiPreferences.setPitchButtonMode(1);
		} else {
			this.midiPreferences.setPitchButtonMode(0);
		}
	}
}
