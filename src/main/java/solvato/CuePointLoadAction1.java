/*
 * Handles the first cue pad (cue slot 0) for one deck. It either stores a cue point or seeks to
 * the stored one, depending on that player's cue-save mode.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

final class CuePointLoadAction1 extends OverridableAction {

    private HerculesConsoleController owner;

    CuePointLoadAction1(HerculesConsoleController herculesConsoleController) {
        owner = herculesConsoleController;
    }

    @Override
    public final void actionPerformed(MidiStroke midiStroke, int playerId) {
        SoundPlayerPanel deck = DualSoundPlayerPanel.getInstance().getPlayer(playerId);
        if (SystemPreferences.getInstance().sp_isCueSaveModeEnabled(playerId)) {
            deck.saveCuePoint(0);
            // Save mode lasts for a single press: it is cleared after one save, so the next press
            // seeks.
            SystemPreferences.getInstance().sp_setCueSaveModeEnabled(playerId, false);
            return;
        } else {
            deck.seekToCue(0);
            return;
        }
    }

}
