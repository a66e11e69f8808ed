/*
 * Preferences panel that edits three Hercules jogwheel pitch-bend settings: an offset, a speed
 * offset, and whether the speed offset is used. The constructor loads the controls from
 * MidiPreferences_HerculesConsole. apply writes them back through saveState, and cancel drops
 * unsaved edits by reading the stored values again.
 */
package solvato;

import com.solvato.midi.herculesdjconsole.MidiPreferences_HerculesConsole;

import net.miginfocom.swing.MigLayout;

public final class JogwheelPitchPreferencesPanel extends ConfigPanel {
  private AntialiasedSpinner offsetSlider;
  private AntialiasedSpinner speedOffsetSlider;
  private LabeledCheckBox useSpeedOffsetCheckBox;

  public JogwheelPitchPreferencesPanel() {
    Localizer settings = Localizer.getInstance();
    MidiPreferences_HerculesConsole prefs =
        MidiPreferences_HerculesConsole.getInstance();
    AntialiasedLabel offsetLabel =
        new AntialiasedLabel("Jogwheel Pitch Bend Offset (%)");
    // flowx places components left to right, and wrap ends a row; span 2 on the checkbox lets it
    // cover both columns of its own row.
    this.setLayout(new MigLayout("flowx", "", ""));
    this.add(offsetLabel);
    // Each spinner gets its stored preference when the panel is built, so readState is only needed
    // later, to undo edits.
    this.offsetSlider = new AntialiasedSpinner(
        new RangeSpinnerModel(
            MidiPreferences_HerculesConsole.getInstance()
                .getJogwheelPitchingOffset(),
            0,
            100,
            1));
    this.add(this.offsetSlider, "wrap");
    this.useSpeedOffsetCheckBox =
        new LabeledCheckBox("Use Speed Offset");
    this.useSpeedOffsetCheckBox.setSelected(
        MidiPreferences_HerculesConsole.getInstance()
            .isUseJogwheelPitchingSpeedOffset());
    this.add(this.useSpeedOffsetCheckBox, "wrap,span 2 0");
    AntialiasedLabel speedOffsetLabel =
        new AntialiasedLabel("Jogwheel Pitch Bend Speed Offset (%)");
    this.add(speedOffsetLabel, "");
    this.speedOffsetSlider = new AntialiasedSpinner(
        new RangeSpinnerModel(
            MidiPreferences_HerculesConsole.getInstance()
                .getJogwheelPitchingSpeedOffset(),
            0,
            100,
            1));
    this.add(this.speedOffsetSlider);
  }

  /**
   * init does nothing, because the constructor has already loaded the stored values.
   */
  @Override
  public final void init() {}

  @Override
  public final void cancel() {
    // Reading the stored values again overwrites any unsaved edits in all three controls.
    this.readState();
  }

  @Override
  public final void apply() {
    this.saveState();
  }

  @Override
  public final void readState() {
    this.offsetSlider.setValue(
        MidiPreferences_HerculesConsole.getInstance()
            .getJogwheelPitchingOffset());
    this.speedOffsetSlider.setValue(
        MidiPreferences_HerculesConsole.getInstance()
            .getJogwheelPitchingSpeedOffset());
    this.useSpeedOffsetCheckBox.setSelected(
        MidiPreferences_HerculesConsole.getInstance()
            .isUseJogwheelPitchingSpeedOffset());
  }

  @Override
  public final void saveState() {
    // Each setter gets the current integer value of its spinner or the checkbox state, passed on
    // without further checks here.
    MidiPreferences_HerculesConsole.getInstance()
        .setJogwheelPitchingOffset(this.offsetSlider.getIntValue());
    MidiPreferences_HerculesConsole.getInstance()
        .setJogwheelPitchingSpeedOffset(this.speedOffsetSlider.getIntValue());
    MidiPreferences_HerculesConsole.getInstance()
        .setUseJogwheelPitchingSpeedOffset(
            this.useSpeedOffsetCheckBox.isSelected());
  }
}
