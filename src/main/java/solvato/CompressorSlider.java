/*
 * A knob that copies its value into one compressor setting of its CompressorPanel, chosen by the
 * channel number. It then sends all of the panel's settings to the panel's player. It gives
 * MixerKnob no player of its own; the target is read from the panel on every change.
 */
package solvato;

import javax.swing.event.ChangeEvent;

public final class CompressorSlider extends MixerKnob
{
  private int channel2;
  private CompressorPanel panel;

  public CompressorSlider(CompressorPanel panel, int channel)
  {
    super( (Player) null);
    // This 0 to 200 range bounds the values copied into the panel's fields.
    setMinimum(0);
    setMaximum(200);
    this.panel = panel;
    channel2 = channel;
  }

  @Override
  public final void stateChanged(ChangeEvent changeEvent)
  {
    double value = getValue();
    // Channel 4, or any number not listed, stores nothing but still resends the current settings.
    switch (channel2)
    {
      case 0:
        panel.threshold = value;
        break;

      case 1:
        panel.ratio = value;
        break;

      case 2:
        panel.attack = value;
        break;

      case 3:
        panel.release = value;
        break;

      case 5:
        panel.makeupGain = value;
        break;

      case 6:
        panel.knee = value;
        break;
    }
    if (panel.device != null)
    {
      panel.device.setCompressor(panel.enabled, (float) panel.threshold,
                                    (float) panel.ratio, (float) panel.attack,
                                    (float) panel.release,
                                    (float) panel.makeupGain,
                                    (float) panel.knee);
    }
  }

  /**
   * Reports the raw knob value without any scaling.
   */
  @Override
  public final int getScaledValue()
  {
    return getValue();
  }

  @Override
  public final void reset()
  {
  }

  public final void refresh()
  {
  }

}
