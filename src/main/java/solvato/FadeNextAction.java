package solvato;

/**
 * Fades over to the next song (the next button of the fading panel).
 */
final class FadeNextAction extends OverridableAction
{
	private ConsoleActionMapper mapper;

	/**
	 * @param mapper the console action mapper
	 */
	FadeNextAction(ConsoleActionMapper mapper)
	{
		this.mapper = mapper;
	}

	/**
	 * Clicks the next button above the center value.
	 *
	 * @param stroke the midi stroke
	 * @param deck the deck number
	 */
	@Override
	public final void actionPerformed(MidiStroke stroke, int deck)
	{
		if (stroke.getData2() > mapper.jogwheelCenter)
		{
			FadingPanel.getInstance().clickNextSong();
		}
	}
}
