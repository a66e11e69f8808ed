package solvato;

import javax.swing.SwingUtilities;

/**
 * Passes data2 to the low or mid knob of a deck, chosen by the three button mode.
 */

final class LowMidKnobAction extends OverridableAction
{
    /**
     * Constructor; the mapper is not kept.
     */
    LowMidKnobAction(ConsoleActionMapper mapper)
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
            // Mode 0 picks the low knob; every other mode picks the mid knob.
            if(ConsoleActionMapper.threeButtonMode == 0)
            {
                AppContext context = AppContext.getInstance();
                knob = context.leftSection.getEqLowKnob();
            }
            else
            {
                AppContext context = AppContext.getInstance();
                knob = context.leftSection.getEqMidKnob();
            }
        }
        else
        {
            if(ConsoleActionMapper.threeButtonMode == 0)
            {
                AppContext context = AppContext.getInstance();
                knob = context.rightSection.getEqLowKnob();
            }
            else
            {
                AppContext context = AppContext.getInstance();
                knob = context.rightSection.getEqMidKnob();
            }
        }
        // update the ui
        SwingUtilities.invokeLater(new LowMidKnobTask(this, knob, data2));
    }
}
