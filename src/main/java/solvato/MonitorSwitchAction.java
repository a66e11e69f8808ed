package solvato;

/**
 * Monitor (PFL) button of the Total Control: toggles the monitor button of the deck when pressed.
 */
final class MonitorSwitchAction extends OverridableAction {
    MonitorSwitchAction(TotalControlSurface surface) {
    }

    @Override
    public final void actionPerformed(MidiStroke midiStroke, int playerID) {
        if (midiStroke.getData2() > 64) {
            MonitorToggleButton button;
            if (playerID == 1) {
                button = AppContext.getInstance().leftSection.getMonitorButton();
            } else {
                button = AppContext.getInstance().rightSection.getMonitorButton();
            }
            button.setSelected(!button.isSelected());
        }
    }
}
