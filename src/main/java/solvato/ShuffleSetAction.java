package solvato;

/**
 * Sets the shuffle toggle of a deck from data2.
 */

final class ShuffleSetAction extends OverridableAction
{
    private ConsoleActionMapper mapper;
    /**
     * Constructor sets the values for this action.
     *
     * @param mapper the console action mapper
     */
    ShuffleSetAction(ConsoleActionMapper mapper)
    {
        super();
        this.mapper = mapper;
    }
    /**
     * Selects the toggle from the center value up, deselects it below.
     *
     * @param stroke the midi stroke
     * @param deck the deck number
     */
    @Override
    public final void actionPerformed(MidiStroke stroke, int deck)
    {
        int data2 = stroke.getData2();
        // Runs on the calling thread, not queued, and uses the player-id lookup.
        SoundPlayerPanel soundPanel = mapper.getSoundPlayerPanelByPlayerID(deck);
        CueStartButton toggle = soundPanel.cueStartButton;
        // Center and above select, below deselects, so every stroke leaves a defined state.
        if(data2 >= mapper.jogwheelCenter)
        {
            toggle.setSelected(true);
        }
        else
        {
            toggle.setSelected(false);
        }
    }
}
