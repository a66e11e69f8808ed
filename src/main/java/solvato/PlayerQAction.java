package solvato;

/**
 * Pitch value up: raises the pitch of the deck by one step when pressed.
 */
final class PlayerQAction extends OverridableAction {
    private TotalControlActions actions;

    PlayerQAction(TotalControlActions actions) {
        this.actions = actions;
    }

    @Override
    public final void actionPerformed(MidiStroke key, int deck) {
        if (key.message.getCommand() == KeyMapBase.statusNoteOn) {
            SoundPlayerPanel player = actions.getSoundPlayerPanelByPlayerID(deck);
            player.pitchSlider.wheelUp();
        }
    }
}
