package solvato;

/**
 * Frame searching backward: runs the deck's frame search backward timer while the button is held.
 */
final class FrameSearchBackwardAction2 extends OverridableAction
{
	private ConsoleActionMapper mapper;

	/**
	 * @param mapper the console action mapper
	 */
	FrameSearchBackwardAction2(ConsoleActionMapper mapper)
	{
		this.mapper = mapper;
	}

	/**
	 * Starts the timer above the center value and stops it otherwise.
	 *
	 * @param stroke the midi stroke
	 * @param deck the deck number
	 */
	@Override
	public final void actionPerformed(MidiStroke stroke, int deck)
	{
		if (stroke.getData2() > mapper.jogwheelCenter)
		{
			if (!mapper.frameSearchBackwardTimers[deck - 1].isRunning())
			{
				mapper.frameSearchBackwardTimers[deck - 1].start();
			}
		}
		else if (mapper.frameSearchBackwardTimers[deck - 1].isRunning())
		{
			mapper.frameSearchBackwardTimers[deck - 1].stop();
		}
	}
}
