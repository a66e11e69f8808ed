package solvato;

/**
 * TOTALCONTROL selection state action on a deck.
 */
final class SelectionStateAction extends OverridableAction 
{
	/**
	 * Constructs the action for selecting an deck. 
	 */
	SelectionStateAction(TotalControlActions tActions)
	{
	}
	
	/**
	 * Activates the selection button respectively the MIDI stroke's NOTE_ON/NOTE_OFF state.
	 */
	@Override
	public final void actionPerformed(final MidiStroke midiStroke,
											 final int deck) 
	{
		MuteToggleButton selectButton = null;
		
		// Deck 1 maps to the left section's mute button, deck 2 to the right's.
		if (deck == 1)
		{
			selectButton = AppContext.getInstance().leftSection.getMuteButton();
		}
		else
		if (deck == 2)
		{
			selectButton = AppContext.getInstance().rightSection.getMuteButton();
		}
		
		// Selected for NOTE_ON strokes, deselected for any other command, including NOTE_OFF.
		selectButton.setSelected(midiStroke.message.getCommand() == KeyMapBase.statusNoteOn);
	}
}
