/*
 * Turns one controller button into a press/release pair. A value above jogwheelCenter queues a
 * ToggleLoadedPressTask on the Swing event thread, and anything else queues a
 * ToggleLoadedReleaseTask. The mapper's pitchModeFlags remember the press per deck.
 */
package solvato;

import javax.swing.SwingUtilities;

final class ToggleLoadedAction extends OverridableAction
{
    final ConsoleActionMapper mapper;

    ToggleLoadedAction(ConsoleActionMapper mapper)
    {
	this.mapper = mapper;
    }

    @Override
    final public void actionPerformed(MidiStroke stroke, int deckID)
    {
	int value = stroke.getData2();
	if(value > this.mapper.jogwheelCenter)
	{
	    // only the first press above the threshold is dispatched until a release follows
	    if(!this.mapper.pitchModeFlags[deckID - 1])
	    {
		// Deck 1 uses index 0 and deck 2 index 1.
		SwingUtilities.invokeLater(new ToggleLoadedPressTask(this, deckID));
		this.mapper.pitchModeFlags[deckID - 1] = true;
	    }
	}
	else
	{
	    // A release task is queued for every low value, even without an earlier press.
	    SwingUtilities.invokeLater(new ToggleLoadedReleaseTask(this, deckID));
	    this.mapper.pitchModeFlags[deckID - 1] = false;
	}

    }
}
