/*
 * Routes jogwheel strokes by the shared static console mode. Mode 0 acts on the deck itself; modes
 * 1 and 2 hand the stroke to jogwheelForFAMode and jogwheelForPlaylistMode. Other modes only
 * update the direction.
 */
package solvato;

/** Jogwheel scrolling dispatched by console mode (playback/FA/playlist). */
final class JogwheelAction extends OverridableAction
{
    private ConsoleActionMapper mapper;

    JogwheelAction(ConsoleActionMapper mapper)
    {
	this.mapper = mapper;
    }

    @Override
    final public void actionPerformed(MidiStroke stroke, int deckID)
    {
	// Direction is computed from the raw value before the mode check, so it updates in every mode.
	this.mapper.calcJogwheelDirection(stroke.getData2());
	if(ConsoleActionMapper.consoleMode == 0)
	{
	    SoundPlayerPanel deck = this.mapper.getSoundPlayerPanelByPlayerID(deckID);
	    // A deck that is playing and not paused gets pitched; a stopped or paused deck is
	    // frame-searched instead.
	    if(deck.settings.isPlaying() && !deck.settings.isPaused())
	    {
		this.mapper.jogwheelForPitching(deckID, stroke);
	    }
	    else
	    {
		this.mapper.jogwheelForFrameSearching(deckID, stroke);
	    }
	}
	else if(ConsoleActionMapper.consoleMode == 1)
	{
	    this.mapper.jogwheelForFAMode(deckID, stroke);
	}
	else if(ConsoleActionMapper.consoleMode == 2)
	{
	    this.mapper.jogwheelForPlaylistMode(deckID, stroke);
	}
    }
}
