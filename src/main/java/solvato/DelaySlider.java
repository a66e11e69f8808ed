/*
 * Knob for a delay in milliseconds, from 0 to 20000 with a default of 8000, that passes each
 * change to its AgcPanel through applyParameters.
 */
package solvato;

import javax.swing.event.ChangeEvent;

public final class DelaySlider extends MixerKnob
{

    private AgcPanel owner;

    public DelaySlider(AgcPanel agcPanel)
    {
        super(null);
        owner = agcPanel;
        setMinimum(0);
        setMaximum(20000);
        // The skin is loaded only when feature 1 is available; the range and the default are set
        // either way.
        if(AudioPlayer.isFeatureAvailable(1))
        {
            setMode(0);
            loadSingleSkin("master_effects/agc/knob[@id='delay']");
        }
        setValue(8000);
    }

    @Override
    public final void reset2()
    {
        setValue(8000);
    }

    @Override
    public final String getToolTipText()
    {
        // Example: a value of 8000 with the label "Delay" gives "8000 ms (Delay)", and with no
        // label just "8000 ms".
        String s = getValue() + " ms";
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
        owner.applyParameters();
    }

    public final void refresh()
    {
    }

    @Override
    public final void reset()
    {
    }
}
