/*
 * Master volume knob on 0..200, defaulting to the maximum 200. Each change sends the value times
 * 50 to the audio player, 10000 at full. The tooltip formats value/200 as decibels, 1.0 at full
 * scale. It uses the same shortcut keys as the gain knob.
 */
package solvato;

import javax.swing.event.ChangeEvent;

public final class MasterVolumeSlider extends MixerKnob {

  public MasterVolumeSlider() {
    super(null);
    setMinimum(0);
    setMaximum(200);
    setMode(0);
    loadSkin("master_effects,volume_gain,knob", "master_volume");
    setValue(200);
        upShortcutKey = "master_gain_up";
        downShortcutKey = "master_gain_down";
  }

  @Override
  public final void reset2() {
    setValue(200);
  }

  @Override
  public final void stateChanged(ChangeEvent e) {
    AudioPlayer.setMasterVolume(getValue() * 50);
  }

  @Override
  public final int getScaledValue() {
    return getValue() * 50;
  }

  @Override
  public final String getToolTipText() {
    // Dividing by 200 rather than 100 makes the full-scale default read as ratio 1.0.
    String decibels = DecibelDisplayListener.formatDecibels((double) (getValue() / 200.0));
    String label = getLabel();
    if (label != null) {
      decibels += " (" + label + ")";
    }

    return decibels;
  }


    public final void refresh() {
        super.setValue(preferences.getMasterVolume());
    }

    @Override
    public final void reset() {
        preferences.setMasterVolume(getValue());
    }

    @Override
    public final void resetToDefault() {
        setValue(200);
    }
}
