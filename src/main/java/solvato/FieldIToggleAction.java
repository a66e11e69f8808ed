package solvato;

/**
 * Toggles the loop button of a player on note-on.
 */
final class FieldIToggleAction extends OverridableAction {

    private TotalControlActions actions;

    /**
     * Instantiates a new loop button toggle action.
     */
    FieldIToggleAction(TotalControlActions actions) {
        this.actions = actions;
    }

    @Override
    public final void actionPerformed(MidiStroke key, int deck) {

        if (key.message.getCommand() == KeyMapBase.statusNoteOn) {
            final SoundPlayerPanel player = actions.getSoundPlayerPanelByPlayerID(deck);
            final LoopInButton loopInButton = player.loopInButton;
            loopInButton.setSelected(!player.loopInButton.isSelected());
        }
    }
}
