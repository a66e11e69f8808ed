package solvato;

/**
 * Sets the mid EQ knob of the deck from an absolute knob of the console.
 */
final class EqMidAction extends OverridableAction
{
	/**
	 * @param mapper the console action mapper
	 */
	EqMidAction(ConsoleActionMapper mapper)
	{
	}

	/**
	 * Applies data2 (0..127) to the knob.
	 *
	 * @param stroke the midi stroke
	 * @param deck the deck number
	 */
	@Override
	public final void actionPerformed(MidiStroke stroke, int deck)
	{
		EqKnob knob;
		if (deck == 1)
		{
			knob = AppContext.getInstance().leftSection.getEqMidKnob();
		}
		else
		{
			knob = AppContext.getInstance().rightSection.getEqMidKnob();
		}
		knob.applyKnobMode(stroke.getData2());
	}
}
