package solvato;

/**
 * Sets or clears the loop-in point of the deck.
 */
final class SetLoopInAction extends OverridableAction
{
	private ConsoleActionMapper mapper;

	/**
	 * @param mapper the console action mapper
	 */
	SetLoopInAction(ConsoleActionMapper mapper)
	{
		this.mapper = mapper;
	}

	/**
	 * Toggles the loop-in button above the center value.
	 *
	 * @param stroke the midi stroke
	 * @param deck the deck number
	 */
	@Override
	public final void actionPerformed(MidiStroke stroke, int deck)
	{
		if (stroke.getData2() > mapper.jogwheelCenter)
		{
			LoopInButton button = mapper.getSoundPlayerPanelByPlayerID(deck).loopInButton;
			button.setSelected(!button.isSelected());
		}
	}
}
