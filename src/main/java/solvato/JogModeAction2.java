/*
 * Toggles a player's stored jog mode between 0 and 1 whenever the stroke's second data byte
 * exceeds the controller's jogwheelCenter.
 */
package solvato;

import com.solvato.midi.reloop.MidiPreferences_Reloop;

final class JogModeAction2 extends OverridableAction {
    private ReloopController reloop;

    JogModeAction2(ReloopController reloop) {
        this.reloop = reloop;
    }

    @Override
    public final void actionPerformed(MidiStroke midiStroke, int playerID) {
        int oldMode = MidiPreferences_Reloop.getInstance().getJogMode(playerID);
        int midiVal = midiStroke.getData2();
        // Any stored mode other than 0 is reset to 0, not only 1, so the toggle always lands on 0
        // or 1.
        if (midiVal > reloop.jogwheelCenter) {
            if (oldMode == 0) {
                MidiPreferences_Reloop.getInstance().setJogMode(playerID, 1);
            } else {
                MidiPreferences_Reloop.getInstance().setJogMode(playerID, 0);
            }
        }
    }

}
