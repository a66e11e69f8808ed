package solvato;

import javax.swing.SwingUtilities;

/**
 * Passes data2 to the treble or bass knob of a deck, chosen by the three button mode.
 */

final class KnobModeAction extends OverridableAction
{
    /**
     * Constructor; the mapper is not kept.
     */
    KnobModeAction(ConsoleActionMapper mapper)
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
            // Mode 0 picks the high knob; every other mode picks the low knob.
            if(ConsoleActionMapper.threeButtonMode == 0)
            {
                AppContext context = AppContext.getInstance();
                knob = context.leftSection.getEqHighKnob();
            }
            else
            {
                AppContext context = AppContext.getInstance();
                knob = context.leftSection.getEqLowKnob();
            }
        }
        else
        {
            if(ConsoleActionMapper.threeButtonMode == 0)
            {
                AppContext context = AppContext.getInstance();
                knob = context.rightSection.getEqHighKnob();
            }
            else
            {
                AppContext context = AppContext.getInstance();
                knob = context.rightSection.getEqLowKnob();
            }
        }
        // update the ui
        SwingUtilities.invokeLater(new KnobModeTask(this, knob, data2));
    }
}
