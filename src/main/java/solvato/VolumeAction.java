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
            knob = AppContext.getInstance().leftSection.getVolumeKnob();
        }
        else
        {
            knob = AppContext.getInstance().rightSection.getVolumeKnob();
        }

        knob.applyKnobMode(val);
    }
}
