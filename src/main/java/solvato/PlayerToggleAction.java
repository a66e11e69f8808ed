/*
 * Drives one of two buttons in the deck's section according to the shared static threeButtonMode.
 * In mode 0 the low EQ kill button is selected exactly when the value is 127. In mode 1 a value of
 * 127 flips the resonance toggle and other values leave it alone. Deck 1 uses the left section and
 * any other deck the right; other modes do nothing.
 */
package solvato;

final class PlayerToggleAction extends OverridableAction
{
    PlayerToggleAction(ConsoleActionMapper mapper) { }

    @Override
    final public void actionPerformed(MidiStroke e, int deckID)
    {
	int data = e.getData2();

	if (deckID == 1)
        {
            if (ConsoleActionMapper.threeButtonMode == 0)
            {
                AppContext context = AppContext.getInstance();
		EqKillButton button = context.leftSection.getLowEqKill();
                button.setSelected(data == 127);
            } else
            if (ConsoleActionMapper.threeButtonMode == 1)
            {
                AppContext context = AppContext.getInstance();
		PlayerItemBase button = context.leftSection.getResonanceToggle();
                // Only 127 flips, so 127 followed by 0 leaves the button flipped once.
                if (data == 127) {
                    button.setSelected(!button.isSelected());
                }
            }
        } else
        {
            if (ConsoleActionMapper.threeButtonMode == 0)
            {
                AppContext context = AppContext.getInstance();
                EqKillButton button = context.rightSection.getLowEqKill();
                button.setSelected(data == 127);
            } else
            if (ConsoleActionMapper.threeButtonMode == 1)
            {
                AppContext context = AppContext.getInstance();
		PlayerItemBase button = context.rightSection.getResonanceToggle();
                if (data == 127) {
                    button.setSelected(!button.isSelected());
                }
            }
        }
    }
}
