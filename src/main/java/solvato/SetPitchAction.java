package solvato;

/**
 * TOTALCONTROL pitch action on a deck.
 */
final class SetPitchAction extends OverridableAction 
{
	/**
	 * Constructs the action for setting the pitch. 
	 */
	SetPitchAction(TotalControlActions tActions)
	{
	}
	
	/**
	 * Sets the pitch per relative mode to the MIDI stroke's NOTE_ON velocity.
	 */
	@Override
	public final void actionPerformed(final MidiStroke pitchStroke,
											 final int deck) 
	{				
		// get target knob
		MixerKnob pitchKnob;
		
		int data2 = pitchStroke.getData2();
		
		// Pitch is driven through the EQ high knob; deck 1 picks the left section, any other value
		// the right.
		if (deck == 1)
		{
			pitchKnob = AppContext.getInstance().leftSection.getEqHighKnob();
		}
		else
		{
			pitchKnob = AppContext.getInstance().rightSection.getEqHighKnob();
		}
				
		// The raw data2 value is passed on; the knob's mode decides how it moves.
		pitchKnob.applyKnobMode(data2);
	}
}
