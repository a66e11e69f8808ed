package solvato;

/**
 * Selects and then deselects the shuffle toggle of a deck.
 */

final class ShuffleTapAction extends OverridableAction
{
    private ConsoleActionMapper mapper;
    /**
     * Constructor sets the values for this event.
     *
     * @param mapper the console action mapper
     */
    ShuffleTapAction(ConsoleActionMapper mapper)
    {
        super();
        this.mapper = mapper;
    }
    /**
     * Acts only when data2 reaches the center value.
     *
     * @param stroke the midi stroke
     * @param deck the deck number
     */
    @Override
    public final void actionPerformed(MidiStroke stroke, int deck)
    {
        int data2 = stroke.getData2();
        // Lower values do nothing; a qualifying stroke always leaves the toggle deselected.
        if(data2 >= mapper.jogwheelCenter)
        {
            // Runs on the calling thread, not queued on the event dispatch thread.
            SoundPlayerPanel soundPanel = mapper.getSoundPlayerPanelByPlayerID(deck);
            CueStartButton toggle = soundPanel.cueStartButton;
            // toggle shuffle, then toggle off
            toggle.setSelected(true);
            toggle.setSelected(false);
        }
    }
}
