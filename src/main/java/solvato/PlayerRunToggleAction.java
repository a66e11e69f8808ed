package solvato;

/**
 * Search forward: runs the deck's search forward timer while the key is held.
 */
final class PlayerRunToggleAction extends OverridableAction {
    private TotalControlActions actions;

    PlayerRunToggleAction(TotalControlActions actions) {
        this.actions = actions;
    }

    @Override
    public final void actionPerformed(MidiStroke key, int deck) {
        if (key.message.getCommand() == KeyMapBase.statusNoteOn) {
            if (!actions.searchForwardTimers[deck - 1].isRunning()) {
                actions.searchForwardTimers[deck - 1].start();
            }
        } else if (actions.searchForwardTimers[deck - 1].isRunning()) {
            actions.searchForwardTimers[deck - 1].stop();
        }
    }
}
