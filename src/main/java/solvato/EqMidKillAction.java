/*
 * Flips the mid EQ kill button of the left section for player 1 or the right section otherwise. It
 * acts only when the second data byte exceeds 64 and skips a null button.
 */
package solvato;

final class EqMidKillAction extends OverridableAction {

    EqMidKillAction(ConsoleActionMapper reloop) {

    }

    @Override
    public final void actionPerformed(MidiStroke midiStroke, int playerID) {
        int midiVal;
        midiVal = midiStroke.getData2();
        EqKillButton midKill;
        if (playerID == 1) {
            midKill = AppContext.getInstance().leftSection.getMidEqKill();
        } else {
            midKill = AppContext.getInstance().rightSection.getMidEqKill();
        }
        if (midKill != null && midiVal > 64) {
            midKill.setSelected(!midKill.isSelected());
        }
    }
}
