package solvato;

public final class EqualizerGainSlider extends SkinnedIntSlider
{
  public EqualizerGainSlider(Player player)
  {
    super( (Player) null);

    TooltipController.getInstance().register(this);

    // Range -5000 to 5000 with 0 in the middle as 0 dB.
    setMinimum( -5000);
    setMaximum(5000);
    setMajorTickSpacing(1000);
    setMinorTickSpacing(100);
    setOpaque(false);
    setPaintTrack(false);
    setValue(0);
    setFocusable(false);

    loadSkin("master_effects/equalizer/slider[@id='mastereq_gain']");

  }

  public final void refresh()
  {
  }

  public final void reset()
  {
  }

  @Override
  public final void updateUI()
  {
    super.updateUI();
    // A look-and-feel change installs a plain UI; the skinned one is reloaded whenever a skin is
    // available.
    if (skin != null)
    {
      loadSkin("master_effects/equalizer/slider[@id='mastereq_gain']");
    }
  }

  @Override
  public final void reset2()
  {
    // 0 is the centre of the range, shown as 0 dB.
    setValue(0);
  }

 /**
  * Overridden to convert gain to different ranges.
  * In case of master gain, we want the value to be from 0 to 10.000
  * in order to convert it to a viewable gain from -15db to +15db
  * when put out to the tooltip.
  * @return String
  */
  @Override
  public final String getToolTipText()
  {
    // Shifts the value to 0..10000, then maps it onto 0..30 dB before subtracting 15: -5000 gives
    // -15 dB, 0 gives 0 dB, 2500 gives 7.5 dB.
    double d = 30.0D * ( (getValue() + 5000)) / 10000D;

    d = MathUtil.round(d - 15D, 2);
    return String.valueOf(d) + " dB";
  }
}
