/*
 * Master gain knob on a 0..200 scale with 100 as the default. Each change sends the value times 50
 * to the audio player, so 100 gives 5000. refresh loads and reset saves the raw 0..200 value in
 * the preferences.
 */
package solvato;

import javax.swing.event.ChangeEvent;

public final class MasterGainSlider extends MixerKnob {
  public MasterGainSlider() {
    super(null);
    setMinimum(0);
    setMaximum(200);
    loadSkin("master_effects,volume_gain,knob", "master_gain");
    setValue(100);
        upShortcutKey = "master_gain_up";
        downShortcutKey = "master_gain_down";
  }

  @Override
  public final void reset2() {
    setValue(100);
  }

  @Override
  public final String getToolTipText() {
    // Floating division maps the knob to a ratio: 100 gives 1.0 and 150 gives 1.5.
    String decibels = DecibelDisplayListener.formatDecibels((double) (getValue() / 100.0));

    String label = getLabel();
    if (label != null) {
      decibels += " (" + label + ")";
    }

    return decibels;
  }

  @Override
  public final void stateChanged(ChangeEvent e) {
    AudioPlayer.setMasterGain(getValue() * 50);
  }

  @Override
  public final int getScaledValue() {
    return getValue() * 50;
  }

    public final void refresh() {
        super.setValue(preferences.getMasterGain());
    }

    @Override
    public final void reset() {
        preferences.setMasterGain(getValue());
    }

    @Override
    public final void resetToDefault() {
        setValue(100);
    }
}
