package solvato;

/**
 * Toggles the pitch button of a player on note-on.
 */
final class FieldJToggleAction extends OverridableAction {

    private TotalControlActions actions;

    /**
     * Instantiates a new pitch button toggle action.
     */
    FieldJToggleAction(TotalControlActions actions) {
        this.actions = actions;
    }

    @Override
    public final void actionPerformed(MidiStroke key, int deck) {

        if (key.message.getCommand() == KeyMapBase.statusNoteOn) {
            final SoundPlayerPanel player = actions.getSoundPlayerPanelByPlayerID(deck);
            final LoopOutButton button = player.loopOutButton;
            button.setSelected(!player.loopOutButton.isSelected());
        }
    }
}
