package solvato;

/**
 * Changes the pitch of the deck step by step with an endless encoder, as the jogwheel does.
 */
final class PitchFineAction extends OverridableAction
{
	private ConsoleActionMapper mapper;

	/**
	 * @param mapper the console action mapper
	 */
	PitchFineAction(ConsoleActionMapper mapper)
	{
		this.mapper = mapper;
	}

	/**
	 * Values below the center value pitch up, the others pitch down.
	 *
	 * @param stroke the midi stroke
	 * @param deck the deck number
	 */
	@Override
	public final void actionPerformed(MidiStroke stroke, int deck)
	{
		mapper.jogwheelForPitching(deck, stroke);
	}
}
