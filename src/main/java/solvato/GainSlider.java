/*
 * Knob for the mix-recording gain, default 100, that sends value × 50 / 10000 to both mixdown
 * channels on each change and can load its value from the system preferences or save it there.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

import javax.swing.event.ChangeEvent;

public final class GainSlider extends MixerKnob
{

    public GainSlider(MixRecordingPanel mixrecordingpanel)
    {
        super(null);
        if(AudioPlayer.isFeatureAvailable(1))
        {
            setMode(1);
            loadSingleSkin("master_effects/mixrecording/knob[@id='gain']");
        }
        setValue(100);
    }

    @Override
    public final void reset2()
    {
        setValue(100);
    }

    @Override
    public final int getScaledValue()
    {
        // Example: the default 100 gives 5000 here, and stateChanged passes 5000 / 10000 = 0.5 as
        // both the left and right mixdown gain.
        return getValue() * 50;
    }

    @Override
    public final void stateChanged(ChangeEvent changeevent)
    {
        AudioPlayer.setMixdownGain((float)(getValue() * 50) / 10000F, (float)(getValue() * 50) / 10000F);
    }

    public final void refresh()
    {
        setValue(SystemPreferences.getInstance().master_getMixRecordingGain());
    }

    @Override
    public final void reset()
    {
        // Writes the current value to preferences; refresh reads it back.
        SystemPreferences.getInstance().master_setMixRecordingGain(getValue());
    }
}
