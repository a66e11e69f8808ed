/*
 * Loads the selected playlist file into the given deck through the mapper, but only for stroke
 * values strictly above jogwheelCenter.
 */
package solvato;

/** Loads the selected playlist file into the specified deck. */
final class LoadPlaylistFileAction extends OverridableAction
{
    private ConsoleActionMapper mapper;

    LoadPlaylistFileAction(ConsoleActionMapper mapper)
    {
	this.mapper = mapper;
    }

    @Override
    final public void actionPerformed(MidiStroke stroke, int deckID)
    {
	int value = stroke.getData2();
	if(value > this.mapper.jogwheelCenter)
	{
	    this.mapper.loadSelectedPlaylistFile(deckID);
	}
    }
}
