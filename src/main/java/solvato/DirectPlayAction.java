package solvato;

/**
 * Starts the deck at once when the button is pressed (no play/pause toggle).
 */
final class DirectPlayAction extends OverridableAction
{
	private ConsoleActionMapper mapper;

	/**
	 * @param mapper the console action mapper
	 */
	DirectPlayAction(ConsoleActionMapper mapper)
	{
		this.mapper = mapper;
	}

	/**
	 * Plays the deck above the center value if it is not playing.
	 *
	 * @param stroke the midi stroke
	 * @param deck the deck number
	 */
	@Override
	public final void actionPerformed(MidiStroke stroke, int deck)
	{
		if (stroke.getData2() > mapper.jogwheelCenter)
		{
			Player player = mapper.getSoundPlayerPanelByPlayerID(deck).settings;
			if (!player.isPlaying())
			{
				player.play();
			}
		}
	}
}
