/*
 * Routes a stroke by the shared static console mode to an action from the mapper's action map.
 * Mode 0 runs backward search, mode 1 closes the selected archive group and mode 2 loads the
 * selected playlist file. Other modes do nothing.
 */
package solvato;

final class SearchBackwardDispatchAction extends OverridableAction
{
    private ConsoleActionMapper mapper;

    SearchBackwardDispatchAction(ConsoleActionMapper mapper)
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
	    OverridableAction groupAction = (OverridableAction)this.mapper.actionMap.get(ActionKeys.ACTION_FA_CLOSE_SELECTED_GROUP);
	    groupAction.actionPerformed(stroke, deckID);
	}
	else if(ConsoleActionMapper.consoleMode == 2)
	{
	    OverridableAction playlistAction = (OverridableAction)this.mapper.actionMap.get(ActionKeys.ACTION_PL_LOAD_SELECTED_PLAYLIST_FILE);
	    // Playlist mode loads into deck 1 whatever deck the stroke came from.
	    playlistAction.actionPerformed(stroke, 1);
	}

    }
}
