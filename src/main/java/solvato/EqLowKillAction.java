/*
 * Toggles the low EQ kill button of the left section (player 1) or the right section (any other
 * player) when the second data byte is above 64. Values from 0 to 64 change nothing.
 */
package solvato;

final class EqLowKillAction extends OverridableAction {

    EqLowKillAction(ConsoleActionMapper reloop) {

    }

    @Override
    public final void actionPerformed(MidiStroke midiStroke, int playerID) {
        int midiVal = midiStroke.getData2();
        EqKillButton lowKill;
        if (playerID == 1) {
            lowKill = AppContext.getInstance().leftSection.getLowEqKill();
        } else {
            lowKill = AppContext.getInstance().rightSection.getLowEqKill();
        }
        if (lowKill != null && midiVal > 64) {
            lowKill.setSelected(!lowKill.isSelected());
        }
    }
}
