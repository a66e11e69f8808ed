/*
 * Asks the mapper to open the selected file archive group, but only for stroke values strictly
 * above the mapper's jogwheelCenter.
 */
package solvato;

/** Opens the selected file archive group. */
final class OpenArchiveGroupAction extends OverridableAction
{
    private ConsoleActionMapper mapper;

    OpenArchiveGroupAction(ConsoleActionMapper mapper)
    {
	this.mapper = mapper;
    }

    @Override
    final public void actionPerformed(MidiStroke stroke, int deckID)
    {
	int value = stroke.getData2();
	if(value > this.mapper.jogwheelCenter)
	{
	    this.mapper.openSelectedFileArchiveGroup();
	}
    }
}
