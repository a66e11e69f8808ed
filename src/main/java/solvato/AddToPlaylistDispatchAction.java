/*
 * Routes a stroke by the shared static console mode to an action from the mapper's action map.
 * Mode 0 runs forward search, mode 1 runs add-to-playlist and mode 2 loads the selected playlist
 * file. Other modes do nothing.
 */
package solvato;

/** Dispatches add-to-playlist (forward) based on console mode. */
final class AddToPlaylistDispatchAction extends OverridableAction
{
    private ConsoleActionMapper mapper;

    AddToPlaylistDispatchAction(ConsoleActionMapper mapper)
    {
	this.mapper = mapper;
    }

    @Override
    final public void actionPerformed(MidiStroke stroke, int deckID)
    {
	if(ConsoleActionMapper.consoleMode == 0)
	{
	    OverridableAction searchAction = (OverridableAction)this.mapper.actionMap.get(ActionKeys.ACTION_SP_SEARCH_FORWARD);
	    searchAction.actionPerformed(stroke, deckID);
	}
	else if(ConsoleActionMapper.consoleMode == 1)
	{
	    OverridableAction addAction = (OverridableAction)this.mapper.actionMap.get(ActionKeys.ACTION_FA_ADD_TO_PLAYLIST);
	    // Unlike the backward variant, this passes the incoming deckID through unchanged.
	    addAction.actionPerformed(stroke, deckID);
	}
	else if(ConsoleActionMapper.consoleMode == 2)
	{
	    OverridableAction playlistAction = (OverridableAction)this.mapper.actionMap.get(ActionKeys.ACTION_PL_LOAD_SELECTED_PLAYLIST_FILE);
	    playlistAction.actionPerformed(stroke, deckID);
	}

    }
}
