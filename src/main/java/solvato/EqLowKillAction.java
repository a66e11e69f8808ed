package solvato;

final class EqLowKillAction extends OverridableAction {

    EqLowKillAction(ConsoleActionMapper reloop) {

    }

    @Override
    public final void actionPerformed(MidiStroke midiStroke, int playerID) {
        int midiVal = midiStroke.getData2();
        ToggleSoundPlayerComponent lowKill;
        if (playerID == 1) {
            lowKill = AppContext.getInstance().leftSection.getEqLowToggle();
        } else {
            lowKill = AppContext.getInstance().rightSection.getEqLowToggle();
        }
        if (lowKill != null && midiVal > 64) {
            lowKill.setSelected(!lowKill.isSelected());
        }
    }
}
