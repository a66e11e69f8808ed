package solvato;

/**
 * TOTALCONTROL EQ action on a deck.
 */
final class SetEqAction extends OverridableAction 
{
	/**
	 * Constructs the action for setting the EQ.
	 */
	SetEqAction(TotalControlActions tActions)
	{
	}
	
	/**
	 * Sets the EQ per relative mode to the MIDI stroke's NOTE_ON velocity.
	 */
	@Override
	public final void actionPerformed(final MidiStroke eqStroke,
											 final int deck) 
	{				
		// get target knob
		MixerKnob eqKnob;
		
		int data2 = eqStroke.getData2();
		
		// Deck 1 uses the left section; every other deck value, not only 2, uses the right mid EQ
		// knob.
		if (deck == 1)
		{
			eqKnob = AppContext.getInstance().leftSection.getEqMidKnob();
		}
		else
		{
			eqKnob = AppContext.getInstance().rightSection.getEqMidKnob();
		}
				
		// The raw data2 value is passed on; the knob's mode decides how it moves.
		eqKnob.applyKnobMode(data2);
	}
}
