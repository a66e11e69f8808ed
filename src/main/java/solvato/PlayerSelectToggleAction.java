package solvato;

/**
 * Monitor (PFL) button: toggles the monitor button of the deck when pressed.
 */
final class PlayerSelectToggleAction extends OverridableAction {
    private TotalControlActions actions;

    PlayerSelectToggleAction(TotalControlActions actions) {
        this.actions = actions;
    }

    @Override
    public final void actionPerformed(MidiStroke key, int deck) {
        if (key.message.getCommand() == KeyMapBase.statusNoteOn) {
            MonitorToggleButton button;
            if (deck == 1) {
                button = AppContext.getInstance().leftSection.getMonitorButton();
            } else {
                button = AppContext.getInstance().rightSection.getMonitorButton();
            }
            button.setSelected(!button.isSelected());
        }
    }
}
