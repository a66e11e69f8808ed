package solvato;

/**
 * Toggles the crossfade button of a player on note-on.
 */
final class FieldTToggleAction extends OverridableAction {

    private TotalControlActions actions;

    /**
     * Instantiates a new crossfade toggle action.
     */
    FieldTToggleAction(TotalControlActions actions) {
        this.actions = actions;
    }

    @Override
    public final void actionPerformed(MidiStroke key, int deck) {

        if (key.message.getCommand() == KeyMapBase.statusNoteOn) {
            final SoundPlayerPanel player = actions.getSoundPlayerPanelByPlayerID(deck);
            final LoopToggleButton button = player.loopToggle;
            button.setSelected(!player.loopToggle.isSelected());
        }
    }
}
