package solvato;

import javax.swing.SwingUtilities;

/** Dispatches a click on the deck's playpause button via the EDT. */
final class DeferredClickAction extends OverridableAction
{
    final ConsoleActionMapper mapper;

    DeferredClickAction(ConsoleActionMapper mapper)
    {
	this.mapper = mapper;
    }

    @Override
    final public void actionPerformed(MidiStroke stroke, int deckID)
    {
	int value = stroke.getData2();
	// The click is queued on the event dispatch thread instead of running here, because Swing
	// buttons belong to that thread.
	if(value > this.mapper.jogwheelCenter)
	{
	    SwingUtilities.invokeLater(new DeferredClickTask(this, deckID));
	}
    }
}
