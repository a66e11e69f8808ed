/*
 * Asks the mapper to close the selected file archive group, but only for stroke values strictly
 * above the mapper's jogwheelCenter.
 */
package solvato;

/** Closes the selected file archive group. */
final class CloseArchiveGroupAction extends OverridableAction
{
    private ConsoleActionMapper mapper;

    CloseArchiveGroupAction(ConsoleActionMapper mapper)
    {
	this.mapper = mapper;
    }

    @Override
    final public void actionPerformed(MidiStroke stroke, int deckID)
    {
	int value = stroke.getData2();
	if(value > this.mapper.jogwheelCenter)
	{
	    this.mapper.closeSelectedFileArchiveGroup();
	}
    }
}
