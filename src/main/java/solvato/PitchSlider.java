/*
 * Vertical pitch fader for a deck, showing a percent offset around zero. stateChanged adds 100 and
 * sends the result to the owner as pitch, time stretch or pitch shift, depending on the deck's
 * pitch mode button, then writes the offset onto the deck's LCD. Its range, tick sizes and
 * direction come from SystemPreferences and are kept current through preferenceChange. External
 * controllers move it through the two setPitchFromSlider methods, and PitchSliderMouseListener
 * writes the grab fields.
 */
package solvato;

import java.awt.Point;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.prefs.PreferenceChangeEvent;
import java.util.prefs.PreferenceChangeListener;

import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public final class PitchSlider
    extends ShortcutSlider
    implements PreferenceChangeListener, ChangeListener
{

  private SoundPlayerPanel deck;

  /**
   * Reused object for the tooltip position, which is recomputed on each request.
   */
  private Point tooltipLocation = new Point(30, 9);

  private LcdScreen display;
  private java.math.BigDecimal pitchValue = new java.math.BigDecimal(0.0);
  /**
   * Any mode other than 0 leaves the fader uninverted; see setSliderMode.
   */
  private int sliderMode = 1; //0 = inverted, 1 = normal
  /**
   * State recorded by PitchSliderMouseListener on a right or Ctrl press and read back on release.
   */
  float grabStartPosition;
  long grabStartTime;
  double grabStartValue;

  // Konstructor erstellt Fader
  public PitchSlider(SoundPlayerPanel deck)
  {
    // The fixed range of -32 to 32 applies only until the per-deck preference range replaces it at
    // the end of the constructor.
    super(deck.settings, -32.00, 32.00, "pitch_up", "pitch_down");

    setPrecision(2);

    this.deck = deck;

    if(deck != null)
    {
      display = deck.timeDisplay;
    }

    // pitchValue starts at zero, so the display initially reads "0.00".
    if(pitchValue.intValue() == 0)
    {
      display.trackTitle = "0.00";
    }
    else
    {
      display.trackTitle = display.format.format(pitchValue);
    }
    display.repaint();
    preferences.addPreferencesChangeListener(this);
    // sliderMode starts at 1, so inversion is switched on only when the stored mode is 0.
    this.setSliderMode(preferences.getPitchSliderMode());
    this.setOrientation(SwingConstants.VERTICAL);

    setMajorTick(preferences.getPitchMajorIncrement());
    setMinorTick(preferences.getPitchMinorIncrement());

    addChangeListener(this);
    this.addMouseListener(new PitchSliderMouseListener(this));
    setValue(0);

    applySkin("dualsoundplayer,soundplayer,slider", "pitch"+owner.getPlayerId());

    // set minimum and maximum
    int pitchRange = preferences.getPitchRange(this.deck.settings.getPlayerId());
    // The range is symmetric around zero; a stored range of 16 gives -16 to 16.
    setMinimum(-pitchRange);
    setMaximum(pitchRange);
  }


	// Eventhandling

  public void stateChanged(ChangeEvent evt)
  {
    // Pitch-Slider gemeldet
    double currentValue = getCurrentValue();
    // The offset is centred on 100 for the owner, e.g. +8.00 becomes 108 and -8.00 becomes 92.
    double value = currentValue+100;

    int mode = deck.pitchModeButton.mode;

    if(mode == 0)
    {
      owner.setPitch(value);
      display.setPitch(currentValue);
    }
    else if(mode == 1)
    {
      owner.setTimeStretch(value);
      display.setPitch(currentValue);
    }
    else if(mode == 2)
    {
      // In mode 2 the display's pitch value is left unchanged; only its title text is updated
      // below.
      owner.setPitchShift(value);
    }

    if(currentValue == 0.0)
    {
      display.trackTitle = "0.00";
    }
    else
    {
      display.trackTitle = display.format.format(currentValue);
    }
    display.repaint();
  }

	// Tooltip

  @Override
  public Point getToolTipLocation(MouseEvent evt)
  {
    // The tooltip follows the value; for a 300 px high slider at +8 it sits at y = 300 - 50 - 8 =
    // 242.
    tooltipLocation.y = (int) (getHeight()-50-getCurrentValue());
    tooltipLocation.x = 35;
    return tooltipLocation;
  }

  @Override
  public String getToolTipText()
  {
    double dbGain = pitchValue.doubleValue();

    String percText = "";

    // Positive values get an explicit "+", so 2.5 shows as "+2.5 (label)".
    if(dbGain > 0 && dbGain != 0)
    {
      percText = "+"+dbGain;
    }
    else
    {
      percText = String.valueOf(dbGain);
    }

    return percText+" ("+getLabel()+")";
  }

	// Pitch-Handling

  public void setPitchFromSlider(int deviceValue, boolean negative)
  {
    // Maps a controller value with 64 as its centre onto the range. With -16..16, 127 gives
    // 16*63/63 = 16, 32 gives 32*16/64 - 16 = -8, 0 gives -16, and 64 gives 0.
    int num = deviceValue;
    double pitch = 0;

    if(num > 64)
    {
      pitch = getMaxValue()*(num-64)/63;
    }
    else if(num < 64)
    {
      pitch = (num*getMaxValue()/64)+getMinValue();
    }
    else if(num == 64)
    {
      pitch = 0;
    }

    // slider mode 0 inverts the pitch direction
    if(preferences.getPitchSliderMode() == 0)
    {
      pitch = -pitch;
    }

    setCurrentValue(pitch);
  }

  public void setPitchFromSliderPosition(int newPitch)
  {
    // Maps 0..10000 linearly across the whole range. With -16..16 the span is 32, so 2500 gives 8
    // - 16 = -8, 5000 gives 0 and 10000 gives 16.
    double pitch = (newPitch*(getMaxValue()-getMinValue())/10000)-((getMaxValue()-getMinValue())/2);

    if(preferences.getPitchSliderMode() == 0)
    {
      pitch = -pitch;
    }

    setCurrentValue(pitch);
  }

  @Override
  public void reset2()
  {
    // Returns the fader to centre, i.e. zero offset.
    setValue(0);
  }

  public void refresh2()
  {
    // stateChanged never reads its event, so passing null just reapplies the current value to the
    // owner and the display.
    stateChanged(null);
  }

  public void refresh()
  {
  }

  public void reset()
  {
  }

  private void setSliderMode(int mode)
  {
    if(mode != sliderMode)
    {
      sliderMode = mode;

      if(sliderMode == 0)
      {
        this.setInverted(true);
      }
      else
      {
        this.setInverted(false);
      }
    }

    sliderMode = mode;
  }

  /**
   * Keys are matched with contains, so keys carrying extra text around these names also match.
   * Only a minor-increment key refreshes the ticks, and both ticks are then reloaded.
   */
  public void preferenceChange(PreferenceChangeEvent pce)
  {
    String key = pce.getKey();

    if(key.contains("audio.pitch_range"))
    {
      // set minimum and maximum
      int pitchRange = preferences.getPitchRange(this.deck.settings.getPlayerId());
      setMinimum(-pitchRange);
      setMaximum(pitchRange);

    }
    else if(key.contains("audio.pitch_minorincrement"))
    {
      setMajorTick(preferences.getPitchMajorIncrement());
      setMinorTick(preferences.getPitchMinorIncrement());
    }
    else if(key.contains("gui.pitchslidermode"))
    {
      setSliderMode(preferences.getPitchSliderMode());
    }
  }

  /**
   * Option 0 sets time stretch to 100 and option 1 sets pitch to 100; stateChanged then sends the
   * fader's own value back through the current mode.
   */
  public void nudge(int option)
  {
    if(option == 0)
    {
      owner.setTimeStretch(100);
    }
    else if(option == 1)
    {
      owner.setPitch(100);
    }

    getCurrentValue();

    this.stateChanged(null);
  }
}
