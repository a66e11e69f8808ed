package solvato;

/**
 * Loads the track selected in the library into the deck when the button is pressed.
 */
final class LoadSelectedFileAction2 extends OverridableAction
{
	private ConsoleActionMapper mapper;

	/**
	 * @param mapper the console action mapper
	 */
	LoadSelectedFileAction2(ConsoleActionMapper mapper)
	{
		this.mapper = mapper;
	}

	/**
	 * Loads the selected library track above the center value.
	 *
	 * @param stroke the midi stroke
	 * @param deck the deck number
	 */
	@Override
	public final void actionPerformed(MidiStroke stroke, int deck)
	{
		if (stroke.getData2() > mapper.jogwheelCenter)
		{
			mapper.loadSelectedSongToPlayer(deck);
		}
	}
}
