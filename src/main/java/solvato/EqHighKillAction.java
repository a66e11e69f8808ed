package solvato;

/**
 * Turn on/off the high kill button, or toggle the high toggle in three button mode 1.
 */

final class EqHighKillAction extends OverridableAction
{
    /**
     * Constructor; the mapper is not kept.
     *
     * @param mapper the console action mapper
     */
    EqHighKillAction(ConsoleActionMapper mapper)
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
        int data2 = stroke.getData2();
        if(deck == 1)
        {
            if(ConsoleActionMapper.threeButtonMode == 0)
            {
                AppContext context = AppContext.getInstance();
                EqKillButton killButton = context.leftSection.getHighEqKill();
                killButton.setSelected(data2 == 127);
            }
            else if(ConsoleActionMapper.threeButtonMode == 1)
            {
                AppContext context = AppContext.getInstance();
                PlayerItemBase highToggle = context.leftSection.getCutoffToggle();
                if(data2 == 127)
                {
                    highToggle.setSelected(!highToggle.isSelected());
                }
            }
        }
        else
        {
            if(ConsoleActionMapper.threeButtonMode == 0)
            {
                AppContext context = AppContext.getInstance();
                EqKillButton killButton = context.rightSection.getHighEqKill();
                killButton.setSelected(data2 == 127);
            }
            else if(ConsoleActionMapper.threeButtonMode == 1)
            {
                AppContext context = AppContext.getInstance();
                PlayerItemBase highToggle = context.rightSection.getCutoffToggle();
                if(data2 == 127)
                {
                    highToggle.setSelected(!highToggle.isSelected());
                }
            }
        }
    }
}
