/*
 * Routes a stroke to another action looked up in the mapper's action map, chosen by the shared
 * static console mode. Mode 0 runs backward search, mode 1 runs add-to-playlist and mode 2 loads
 * the selected playlist file. Any other mode ignores the stroke.
 */
package solvato;

/** Dispatches add-to-playlist (backward) based on console mode. */
final class AddToPlaylistBackwardAction extends OverridableAction
{
    private ConsoleActionMapper mapper;

    AddToPlaylistBackwardAction(ConsoleActionMapper mapper)
    {
	this.mapper = mapper;
    }

    @Override
    final public void actionPerformed(MidiStroke stroke, int deckID)
    {
	if(ConsoleActionMapper.consoleMode == 0)
	{
	    OverridableAction searchAction = (OverridableAction)this.mapper.actionMap.get(ActionKeys.ACTION_SP_SEARCH_BACKWARD);
	    searchAction.actionPerformed(stroke, deckID);
	}
	else if(ConsoleActionMapper.consoleMode == 1)
	{
	    OverridableAction addAction = (OverridableAction)this.mapper.actionMap.get(ActionKeys.ACTION_FA_ADD_TO_PLAYLIST);
	    // Add-to-playlist always receives deck 1 here, whatever deckID the stroke came from.
	    addAction.actionPerformed(stroke, 1);
	}
	else if(ConsoleActionMapper.consoleMode == 2)
	{
	    OverridableAction playlistAction = (OverridableAction)this.mapper.actionMap.get(ActionKeys.ACTION_PL_LOAD_SELECTED_PLAYLIST_FILE);
	    playlistAction.actionPerformed(stroke, deckID);
	}

    }
}
