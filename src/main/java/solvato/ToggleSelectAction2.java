package solvato;

/**
 * High kill button of the Total Control: toggles the high EQ kill of the deck when pressed.
 */
final class ToggleSelectAction2 extends OverridableAction {
    ToggleSelectAction2(TotalControlSurface surface) {
    }

    @Override
    public final void actionPerformed(MidiStroke midiStroke, int playerID) {
        EqKillButton kill;
        if (playerID == 1) {
            kill = AppContext.getInstance().leftSection.getHighEqKill();
        } else {
            kill = AppContext.getInstance().rightSection.getHighEqKill();
        }
        if (kill != null && midiStroke.getData2() > 64) {
            kill.setSelected(!kill.isSelected());
        }
    }
}
