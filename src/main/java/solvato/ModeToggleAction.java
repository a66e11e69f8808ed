/*
 * Sets the mute button of the left section for deck 1 or the right section for deck 2. The button
 * is selected exactly when the value is 127, else unselected. Other decks are ignored.
 */
package solvato;

/**
 * Dispatches mode toggle (effects/sampler) based on controller data.
 */
final class ModeToggleAction extends OverridableAction
{
    private ConsoleActionMapper mapper;

    ModeToggleAction(ConsoleActionMapper mapper)
    {
	this.mapper = mapper;
    }

    @Override
    final public void actionPerformed(MidiStroke stroke, int deckID)
    {
	int value = stroke.getData2();
	if(deckID == 1)
	{
	    this.mapper.leftSection.getMuteButton().setSelected(value == 127);
	}
	else if(deckID == 2)
	{
	    this.mapper.rightSection.getMuteButton().setSelected(value == 127);
	}
    }
}
