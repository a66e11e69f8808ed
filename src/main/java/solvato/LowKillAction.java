package solvato;

/**
 * Turn on/off the low kill button, or toggle the low toggle in three button mode 1.
 */

final class LowKillAction extends OverridableAction
{
    /**
     * Constructor; the mapper is not kept.
     *
     * @param mapper the console action mapper
     */
    LowKillAction(ConsoleActionMapper mapper)
    {
    }
    /**
     * Sets the state from data2; 127 means pressed.
     *
     * @param stroke the midi stroke
     * @param deck the deck number
     */
    @Override
    public final void actionPerformed(MidiStroke stroke, int deck)
    {
        // Unlike the knob actions, this changes the buttons directly on the calling thread without
        // queuing.
        int data2 = stroke.getData2();
        // Deck 1 is the left section, any other deck the right; three button modes other than 0
        // and 1 do nothing.
        if(deck == 1)
        {
            if(ConsoleActionMapper.threeButtonMode == 0)
            {
                AppContext context = AppContext.getInstance();
                EqKillButton killButton = context.leftSection.getLowEqKill();
                // Follows the value: 127 selects, any other value deselects.
                killButton.setSelected(data2 == 127);
            }
            else if(ConsoleActionMapper.threeButtonMode == 1)
            {
                AppContext context = AppContext.getInstance();
                PlayerItemBase lowToggle = context.leftSection.getResonanceToggle();
                // Only 127 flips the toggle; any other value leaves it unchanged.
                if(data2 == 127)
                {
                    lowToggle.setSelected(!lowToggle.isSelected());
                }
            }
        }
        else
        {
            if(ConsoleActionMapper.threeButtonMode == 0)
            {
                AppContext context = AppContext.getInstance();
                EqKillButton killButton = context.rightSection.getLowEqKill();
                // Follows the value: 127 selects, any other value deselects.
                killButton.setSelected(data2 == 127);
            }
            else if(ConsoleActionMapper.threeButtonMode == 1)
            {
                AppContext context = AppContext.getInstance();
                PlayerItemBase lowToggle = context.rightSection.getResonanceToggle();
                // Only 127 flips the toggle; any other value leaves it unchanged.
                if(data2 == 127)
                {
                    lowToggle.setSelected(!lowToggle.isSelected());
                }
            }
        }
    }
}
