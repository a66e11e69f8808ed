package solvato;

/**
 * Sets the low EQ knob of the deck from an absolute knob of the console.
 */
final class EqLowAction extends OverridableAction
{
	/**
	 * @param mapper the console action mapper
	 */
	EqLowAction(ConsoleActionMapper mapper)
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
			knob = AppContext.getInstance().leftSection.getEqLowKnob();
		}
		else
		{
			knob = AppContext.getInstance().rightSection.getEqLowKnob();
		}
		knob.applyKnobMode(stroke.getData2());
	}
}
