/*
 * Knob for the normalizer target, from 0 to 10000 with the maximum as default. Its value divided
 * by 10000 is sent as the normalizer gain and shown in decibels in the tooltip.
 */
package solvato;

import javax.swing.event.ChangeEvent;

public final class TargetLevelSlider extends MixerKnob
{

    public TargetLevelSlider(AgcPanel agcPanel)
    {
        super(null);
        setMinimum(0);
        setMaximum(10000);
        if(AudioPlayer.isFeatureAvailable(1))
        {
            setMode(0);
            loadSingleSkin("master_effects/agc/knob[@id='target']");
        }
        setValue(10000);
    }

    @Override
    public final void reset2()
    {
        setValue(10000);
    }

    @Override
    public final String getToolTipText()
    {
        // Example: a value of 5000 is passed to formatDecibels as 0.5, and the label, if any, is
        // appended in parentheses.
        String s = DecibelDisplayListener.formatDecibels(getValue() / 10000.0);
        String s1;
        if((s1 = getLabel()) != null)
            s = s + " (" + s1 + ")";
        return s;
    }

    @Override
    public final int getScaledValue()
    {
        return getValue();
    }

    @Override
    public final void stateChanged(ChangeEvent changeevent)
    {
        // Uses the same scale as the tooltip: 10000 sends 1.0 and 0 sends 0.0.
        AudioPlayer.setNormalizerGain(getValue() / 10000F);
    }

    public final void refresh()
    {
    }

    @Override
    public final void reset()
    {
    }
}
