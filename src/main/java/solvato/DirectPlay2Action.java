package solvato;

/**
 * Plays the deck while the button is held and pauses it when the button is released.
 */
final class DirectPlay2Action extends OverridableAction
{
	private ConsoleActionMapper mapper;

	/**
	 * @param mapper the console action mapper
	 */
	DirectPlay2Action(ConsoleActionMapper mapper)
	{
		this.mapper = mapper;
	}

	/**
	 * Plays above the center value, pauses otherwise.
	 *
	 * @param stroke the midi stroke
	 * @param deck the deck number
	 */
	@Override
	public final void actionPerformed(MidiStroke stroke, int deck)
	{
		Player player = mapper.getSoundPlayerPanelByPlayerID(deck).settings;
		if (stroke.getData2() > mapper.jogwheelCenter)
		{
			if (!player.isPlaying())
			{
				player.play();
			}
		}
		else if (player.isPlaying())
		{
			player.setPaused(true);
		}
	}
}
