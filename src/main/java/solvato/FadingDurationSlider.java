/*
 * Slider for the fading duration in seconds, 0 to 20 with ticks of 0.5 and 0.1. Every instance
 * shares one static model, so mixer and playlist sliders show the same value. refresh loads the
 * value from the preferences. Only the mixer instance writes changes back, through reset. The
 * tooltip shows the value rounded to two places with an s suffix.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

import javax.swing.BoundedRangeModel;
import javax.swing.DefaultBoundedRangeModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public final class FadingDurationSlider extends SkinnedSlider implements ChangeListener {

  private String labelPrefix;
    private boolean playlistMode = false;

  /**
   * Static, so all sliders share the one value.
   */
  private static BoundedRangeModel sharedModel = new DefaultBoundedRangeModel();

  public FadingDurationSlider(boolean playlistMode) {
    super(null);
    this.playlistMode = playlistMode;
    setModel(sharedModel);
    TooltipController.getInstance().register(this);
    setMinimum(0);
    setMaxValue(20.0);
      setOpaque(false);
    setMajorTick(0.5);
    setMinorTick(0.1);
    setOpaque(false);
    setPaintTrack(false);
    setFocusable(false);
    refresh();
    labelPrefix = Localizer.getInstance().getString("mixer/slider[@id='fading_duration']/tt") + ": ";
      if (playlistMode) {
          skinKey = "dualsoundplayer/middleconsole[@mode='playlists']/panel2/cards/fadingpanel/slider[@id='fadingDuration']";
      } else {
          skinKey = "mixer/switchable_panel/fadingpanel/slider[@id='fadingDuration']";
      }
    applySkin();
    addChangeListener(this);
  }

  @Override
  public final String getToolTipText() {
    double value = MathUtil.round(getCurrentValue(), 2);
    return labelPrefix + String.valueOf(value) + "s";
  }


    public final void refresh() {
        setCurrentValue(SystemPreferences.getInstance().getFadingDurationDouble());

    }

    public final void reset() {
        SystemPreferences.getInstance().setFadingDuration(getCurrentValue());
    }

  /**
   * The playlist instance never saves; only a mixer slider's change listener writes the
   * preference.
   */
  public final void stateChanged(ChangeEvent e) {
      if (!playlistMode) {
        reset();
      }
  }

  @Override
  public final void reset2() {
    // Default duration is 4.0 seconds.
    setCurrentValue(4.0);
  }
}
