package solvato;

/**
 * TOTALCONTROL tempo action on a deck.
 */
final class SetTempoAction extends OverridableAction 
{
	/**
	 * Constructs the action for setting the tempo. 
	 */
	SetTempoAction(TotalControlActions tActions)
	{
	}
	
	/**
	 * Sets the tempo per relative mode to the MIDI stroke's NOTE_ON velocity.
	 */
	@Override
	public final void actionPerformed(final MidiStroke tempoStroke,
											 final int deck) 
	{			
		// get target knob
		MixerKnob tempoKnob;
		
		int data2 = tempoStroke.getData2();
		
		// Tempo is driven through the gain knob; deck 1 picks the left section, any other value
		// the right.
		if (deck == 1)
		{
			tempoKnob = AppContext.getInstance().leftSection.getGainKnob();
		}
		else
		{
			tempoKnob = AppContext.getInstance().rightSection.getGainKnob();
		}
				
		// The raw data2 value is passed on; the knob's mode decides how it moves.
		tempoKnob.applyKnobMode(data2);
	}
}
