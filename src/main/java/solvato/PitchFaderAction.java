/*
 * Nudges one deck's cutoff knob by five per event, clamping at the knob's ends instead of stepping
 * past them.
 */
package solvato;

final class PitchFaderAction extends OverridableAction
{

    PitchFaderAction(final ConsoleActionMapper sfc)
    {
    }

    public final void actionPerformed(final MidiStroke event, final int playerId)
    {
        int n = event.getData2();
        final MixerKnob knob;
        // Player 1 drives the left section's knob; every other player id goes to the right
        // section.
        if (playerId == 1)
        {
            knob = AppContext.getInstance().leftSection.getCutoffKnob();
        } else
        {
            knob = AppContext.getInstance().rightSection.getCutoffKnob();
        }
        final int maximum = knob.getMaximum();
        knob.getMinimum();
        // values above 64 step up, values below 64 step down
        if (n > 64)
            if (knob.getValue() >= maximum - 5)
                n = maximum;
            else
                n = knob.getValue() + 5;
        else if (n < 64)
            if (knob.getValue() <= 5)
                n = 0;
            else
                n = knob.getValue() - 5;
        // Within five of an end the value snaps to it: with maximum 100 and value 97, a step up
        // gives 100; value 3 stepping down gives 0.
        knob.setValue(n);
    }
}
