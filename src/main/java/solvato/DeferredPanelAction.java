/*
 * For stroke values above the mapper's jogwheelCenter, queues a DeferredPanelTask so the cue click
 * happens on the Swing event thread.
 */
package solvato;

import javax.swing.SwingUtilities;

final class DeferredPanelAction extends OverridableAction
{
    final ConsoleActionMapper mapper;

    DeferredPanelAction(ConsoleActionMapper mapper)
    {
	this.mapper = mapper;
    }

    @Override
    final public void actionPerformed(MidiStroke stroke, int deckID)
    {
	int value = stroke.getData2();
	if(value > this.mapper.jogwheelCenter)
	{
	    SwingUtilities.invokeLater(new DeferredPanelTask(this, deckID));
	}
    }
}
