/*
 * Routes a jog-wheel stroke for one player. In jog mode 1 it forwards the stroke to the action
 * bound to the search key. Otherwise it pitches while the deck is playing and not paused, and
 * searches frames when the deck is stopped or paused.
 */
package solvato;

import com.solvato.midi.reloop.MidiPreferences_Reloop;

final class ReloopJogWheelAction extends OverridableAction {

    private ReloopController owner;

    ReloopJogWheelAction(ReloopController reloopController) {
        owner = reloopController;
    }

    @Override
    public final void actionPerformed(MidiStroke midiStroke, int playerID) {
        SoundPlayerPanel deck = owner.getSoundPlayerPanelByPlayerID(playerID);
        System.out.println("MidiPreferences_Reloop.getInstance().getJogMode(playerID) = " + MidiPreferences_Reloop.getInstance().getJogMode(playerID));
        // Requires the owner's action map to hold an OverridableAction under the search key.
        if (MidiPreferences_Reloop.getInstance().getJogMode(playerID) == 1) {
            ((OverridableAction) owner.getActionMap().get(ActionKeys.ACTION_SP_SEARCH)).actionPerformed(midiStroke, playerID);
            return;
        } else if (deck.settings.isPlaying() && !deck.settings.isPaused()) {
            owner.jogwheelForPitching(playerID, midiStroke);
            return;
        } else {
            owner.jogwheelForFrameSearching(playerID, midiStroke);
            return;
        }
    }

}
