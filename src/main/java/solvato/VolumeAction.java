/*
 * Passes a stroke's data2 value through applyKnobMode to the gain knob of the left section for id
 * 1, or of the right section for any other id.
 */
package solvato;

/**
 * Volume Fader
 */
final class VolumeAction extends OverridableAction
{
    VolumeAction(HerculesConsoleMixer mixer)
    {
    }

    @Override
    public final void actionPerformed(MidiStroke stroke, int i)
    {
        int val = stroke.getData2();
        
		MixerKnob knob;

        if (i == 1) {
            knob = AppContext.getInstance().leftSection.getGainKnob();
        }
        else
        {
            knob = AppContext.getInstance().rightSection.getGainKnob();
        }

        knob.applyKnobMode(val);
    }
}
