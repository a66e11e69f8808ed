package solvato;

import com.solvato.midi.totalcontrol.MidiPreferences_TotalControl;

import info.clearthought.layout.TableLayout;

import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;

/**
 * Options of the Numark Total Control: behaviour of the pitch buttons and the crossfader switch.
 */
public final class MidiSettingsPanel extends ConfigPanel {
	private MidiPreferences_TotalControl prefs;
	private TagRadioButton pitchBendButton;
	private TagRadioButton pitchValueButton;
	private TagRadioButton searchButton;
	private LabeledCheckBox disableCrossfaderBox;

	public MidiSettingsPanel() {
		Localizer.getInstance();
		this.prefs = MidiPreferences_TotalControl.getInstance();

		this.setLayout(new TableLayout(new double[][] { { TableLayout.PREFERRED }, { TableLayout.PREFERRED, TableLayout.PREFERRED } }));
		this.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));

		AntialiasedLabel pitchButtonsLabel = new AntialiasedLabel("pitch_buttons_behaviour");
		Localizer.getInstance().localize(pitchButtonsLabel, "setup/midi/device[@id='denonhc4500']/jlabel[@id='pitch_buttons_behaviour']");
		pitchButtonsLabel.setFont(pitchButtonsLabel.getFont().deriveFont(Font.BOLD));

		JPanel pitchPanel = new JPanel();
		pitchPanel.setOpaque(false);
		this.add(pitchPanel, "0,0");
		pitchPanel.add(pitchButtonsLabel);

		this.pitchBendButton = new TagRadioButton(" Pitch Bend");
		Localizer.getInstance().localize(pitchBendButton, "setup/midi/device[@id='denonhc4500']/jradiobutton[@id='pitch_bend']");
		pitchPanel.add(this.pitchBendButton);

		this.pitchValueButton = new TagRadioButton(" Pitch Value");
		Localizer.getInstance().localize(pitchValueButton, "setup/midi/device[@id='denonhc4500']/jradiobutton[@id='pitch_value']");
		pitchPanel.add(this.pitchValueButton);

		this.searchButton = new TagRadioButton(" Search");
		Localizer.getInstance().localize(searchButton, "setup/midi/device[@id='totalcontrol']/jradiobutton[@id='search']");
		pitchPanel.add(this.searchButton);

		ButtonGroup pitchButtonGroup = new ButtonGroup();
		pitchButtonGroup.add(this.pitchBendButton);
		pitchButtonGroup.add(this.pitchValueButton);
		pitchButtonGroup.add(this.searchButton);

		this.disableCrossfaderBox = new LabeledCheckBox(" Disable Crossfader");
		Localizer.getInstance().localize(disableCrossfaderBox, "setup/midi/device[@id='general']/jlabel[@id='disable_crossfader']");
		this.add(this.disableCrossfaderBox, "0,1");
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
		MidiPreferences_TotalControl.getInstance().preferencesChanged();
	}

	/**
	 * Loads the states from the preferences: pitch button mode 0 = pitch bend, 1 = pitch value,
	 * 2 = search.
	 */
	@Override
	public final void readState() {
		switch (this.prefs.getPitchButtonMode()) {
		case 1:
			this.pitchValueButton.setSelected(true);
			break;
		case 2:
			this.searchButton.setSelected(true);
			break;
		default:
			this.pitchBendButton.setSelected(true);
		}
		this.disableCrossfaderBox.setSelected(this.prefs.isDisableCrossfafer());
	}

	/**
	 * Transfers the states to the preferences.
	 */
	@Override
	public final void saveState() {
		if (this.pitchValueButton.isSelected()) {
			this.prefs.setPitchButtonMode(1);
		} else if (this.searchButton.isSelected()) {
			this.prefs.setPitchButtonMode(2);
		} else {
			this.prefs.setPitchButtonMode(0);
		}
		this.prefs.setDisableCrossfader(this.disableCrossfaderBox.isSelected());
	}
}
