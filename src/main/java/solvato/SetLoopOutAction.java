package solvato;

/**
 * Sets the loop-out point of the deck. Repeated presses clear and set it in turn; without repeat
 * each press sets it anew at the current position.
 */
final class SetLoopOutAction extends OverridableAction
{
	private ConsoleActionMapper mapper;

	private boolean repeat;

	/**
	 * @param mapper the console action mapper
	 * @param repeat true if a second press clears the loop-out point
	 */
	SetLoopOutAction(ConsoleActionMapper mapper, boolean repeat)
	{
		this.mapper = mapper;
		this.repeat = repeat;
	}

	/**
	 * Sets (or toggles) the loop-out button above the center value.
	 *
	 * @param stroke the midi stroke
	 * @param deck the deck number
	 */
	@Override
	public final void actionPerformed(MidiStroke stroke, int deck)
	{
		if (stroke.getData2() > mapper.jogwheelCenter)
		{
			LoopOutButton button = mapper.getSoundPlayerPanelByPlayerID(deck).loopOutButton;
			if (repeat)
			{
				button.setSelected(!button.isSelected());
			}
			else
			{
				button.setSelected(false);
				button.setSelected(true);
			}
		}
	}
}
