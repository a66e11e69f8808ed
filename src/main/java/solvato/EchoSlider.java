/*
 * A knob that stores its value into one echo setting of its EchoPanel, chosen by channel. It then
 * sends level, pan, feedback, delay and both flags to the panel's player. No range is set here, so
 * it keeps whatever range MixerKnob gives it.
 */
package solvato;

import javax.swing.event.ChangeEvent;

public final class EchoSlider extends MixerKnob
{
  private int channel3;
  private EchoPanel panel;


  public EchoSlider(EchoPanel panel, int channel)
  {
    super( (Player) null);
    this.panel = panel;
    channel3 = channel;
  }

  @Override
  public final void stateChanged(ChangeEvent changeEvent)
  {
    double value = getValue();
    // Channels other than 0 to 3 store nothing but still resend the current settings.
    switch (channel3)
    {
      case 0:
        panel.level = value;
        break;

      case 1:
        panel.pan = value;
        break;

      case 2:
        panel.feedback = value;
        break;

      case 3:
        panel.delay = value;
        break;
    }
    if (panel.device != null)
    {
      panel.device.setEcho(panel.enabled, panel.delay, panel.feedback,
                              panel.level, panel.pan, panel.panEnabled);
    }
  }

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
