package solvato;

final class EqLowKillAction extends OverridableAction {

    EqLowKillAction(ReloopController reloop) {

    }

    @Override
    public final void actionPerformed(MidiStroke midiStroke, int playerID) {
        int midiVal = midiStroke.getData2();
        ToggleSoundPlayerComponent lowKill;
        if (playerID == 1) {
            lowKill = AppContext.getInstance().channelOne.getEqLowToggle();
        } else {
            lowKill = AppContext.getInstance().channelTwo.getEqLowToggle();
        }
        if (lowKill != null && midiVal > 64) {
            lowKill.setSelected(!lowKill.isSelected());
        }
    }
}
