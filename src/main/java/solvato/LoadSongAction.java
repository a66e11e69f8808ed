package solvato;

/** Loads the currently selected song into the given deck. */
final class LoadSongAction extends OverridableAction
{
    private ConsoleActionMapper mapper;

    LoadSongAction(ConsoleActionMapper mapper)
    {
	this.mapper = mapper;
    }

    @Override
    final public void actionPerformed(MidiStroke stroke, int deckID)
    {
	// Acts on every stroke, press or release, because no threshold is checked.
	this.mapper.loadSelectedSongToPlayer(deckID);
    }
}
