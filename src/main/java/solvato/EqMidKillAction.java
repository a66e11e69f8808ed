package solvato;

final class EqMidKillAction extends OverridableAction {

    EqMidKillAction(ConsoleActionMapper reloop) {

    }

    @Override
    public final void actionPerformed(MidiStroke midiStroke, int playerID) {
        int midiVal;
        midiVal = midiStroke.getData2();
        ToggleSoundPlayerComponent midKill;
        if (playerID == 1) {
            midKill = AppContext.getInstance().leftSection.getEqMidToggle();
        } else {
            midKill = AppContext.getInstance().rightSection.getEqMidToggle();
        }
        if (midKill != null && midiVal > 64) {
            midKill.setSelected(!midKill.isSelected());
        }
    }
}
