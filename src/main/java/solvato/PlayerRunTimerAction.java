package solvato;

/**
 * Search backward: runs the deck's search backward timer while the key is held.
 */
final class PlayerRunTimerAction extends OverridableAction {
    private TotalControlActions actions;

    PlayerRunTimerAction(TotalControlActions actions) {
        this.actions = actions;
    }

    @Override
    public final void actionPerformed(MidiStroke key, int deck) {
        if (key.message.getCommand() == KeyMapBase.statusNoteOn) {
            if (!actions.searchBackwardTimers[deck - 1].isRunning()) {
                actions.searchBackwardTimers[deck - 1].start();
            }
        } else if (actions.searchBackwardTimers[deck - 1].isRunning()) {
            actions.searchBackwardTimers[deck - 1].stop();
        }
    }
}
