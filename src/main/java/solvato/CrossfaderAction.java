/*
 * Drives both monitor knobs in opposite directions from one value: data2 0 gives left 127 and
 * right 0, and data2 100 gives left 27 and right 100.
 */
package solvato;

/**
 * crossfade knob 
 */
final class CrossfaderAction extends OverridableAction
{
    CrossfaderAction(HerculesConsoleMixer mixer)
    {
    }

    @Override
    public final void actionPerformed(MidiStroke stroke, int i)
    {
        int val = stroke.getData2();
        
        MixerKnob knob1;
        MixerKnob knob2;

		knob1 = AppContext.getInstance().leftSection.getMonitorKnob();
		knob2 = AppContext.getInstance().rightSection.getMonitorKnob();

        knob1.applyKnobMode(127 - val);

        knob2.applyKnobMode(val);
    }
}
