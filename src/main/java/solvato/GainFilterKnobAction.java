package solvato;

import javax.swing.SwingUtilities;

/**
 * Passes data2 to the gain or filter knob of a deck, chosen by the three button mode.
 */

final class GainFilterKnobAction extends OverridableAction
{
    /**
     * Constructor; the mapper is not kept.
     */
    GainFilterKnobAction(ConsoleActionMapper mapper)
    {
    }
    /**
     * handle the UI
     *
     * @param stroke the midi info
     * @param deck the deck number
     */
    @Override
    public final void actionPerformed(MidiStroke stroke, int deck)
    {
        // The knob is chosen now from the current mode; a mode change before the task runs does
        // not redirect it.
        MixerKnob knob;
        int data2 = stroke.getData2();
        // Deck 1 is the left section; every other deck number goes to the right section.
        if(deck == 1)
        {
            // Mode 0 picks the gain knob; every other mode picks the cutoff knob.
            if(ConsoleActionMapper.threeButtonMode == 0)
            {
                AppContext context = AppContext.getInstance();
                knob = context.leftSection.getGainKnob();
            }
            else
            {
                AppContext context = AppContext.getInstance();
                knob = context.leftSection.getCutoffKnob();
            }
        }
        else
        {
            if(ConsoleActionMapper.threeButtonMode == 0)
            {
                AppContext context = AppContext.getInstance();
                knob = context.rightSection.getGainKnob();
            }
            else
            {
                AppContext context = AppContext.getInstance();
                knob = context.rightSection.getCutoffKnob();
            }
        }
        // update the ui
        SwingUtilities.invokeLater(new GainFilterKnobTask(this, knob, data2));
    }
}
