package solvato;

/**
 * Frame searching forward: runs the deck's frame search forward timer while the button is held.
 */
final class FrameSearchForwardAction2 extends OverridableAction
{
	private ConsoleActionMapper mapper;

	/**
	 * @param mapper the console action mapper
	 */
	FrameSearchForwardAction2(ConsoleActionMapper mapper)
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
			if (!mapper.frameSearchForwardTimers[deck - 1].isRunning())
			{
				mapper.frameSearchForwardTimers[deck - 1].start();
			}
		}
		else if (mapper.frameSearchForwardTimers[deck - 1].isRunning())
		{
			mapper.frameSearchForwardTimers[deck - 1].stop();
		}
	}
}
