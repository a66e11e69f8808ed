/*
 * Knob for a threshold from 0 to 10000 with a default of 100. It is shown in the tooltip as
 * decibels of value / 10000 and passed to its AgcPanel through applyParameters.
 */
package solvato;

import javax.swing.event.ChangeEvent;

public final class ThresholdSlider extends MixerKnob
{

    private AgcPanel owner;

    public ThresholdSlider(AgcPanel agcPanel)
    {
        super(null);
        owner = agcPanel;
        setMinimum(0);
        setMaximum(10000);
        if(AudioPlayer.isFeatureAvailable(1))
        {
            setMode(0);
            loadSingleSkin("master_effects/agc/knob[@id='threshold']");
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
        return getValue();
    }

    @Override
    public final void stateChanged(ChangeEvent changeevent)
    {
        // The call is skipped while the owner's attackSlider is still null, for instance before
        // the AgcPanel has assigned it.
        if(owner.attackSlider != null)
            owner.applyParameters();
    }

    @Override
    public final String getToolTipText()
    {
        // Example: the default 100 is formatted from 0.01, and the label, if any, is appended in
        // parentheses.
        String s = DecibelDisplayListener.formatDecibels(getValue() / 10000.0);
        String s1;
        if((s1 = getLabel()) != null)
            s = s + " (" + s1 + ")";
        return s;
    }

    public final void refresh()
    {
    }

    @Override
    public final void reset()
    {
    }
}
