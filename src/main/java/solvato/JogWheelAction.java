/*
 * Sends a MIDI jog wheel stroke for one player to the search action, frame searching or pitching,
 * chosen by jog mode and playback state.
 */
package solvato;

import com.solvato.midi.americanAudio.dp2.MidiPreferences_AmericanAudio_DP2;

final class JogWheelAction extends OverridableAction
{

    private MainController mainController = null;

    JogWheelAction(final MainController sfc)
    {
        this.mainController = sfc;
    }

    public final void actionPerformed(final MidiStroke event, final int playerId)
    {
        final SoundPlayerPanel soundPlayerPanelByPlayerID = mainController.getSoundPlayerPanelByPlayerID(playerId);
        // Jog mode 1 delegates to the action stored under ACTION_SP_SEARCH, which must be an
        // OverridableAction for the cast to succeed.
        if (MidiPreferences_AmericanAudio_DP2.getInstance().getJogMode(playerId) == 1)
        {
            ((OverridableAction) mainController.getActionMap().get(
                    ActionKeys.ACTION_SP_SEARCH)).actionPerformed(event, playerId);
        } else if (!soundPlayerPanelByPlayerID.settings.isPlaying() || soundPlayerPanelByPlayerID.settings.isPaused())
        {
            // A stopped or paused player scrubs frames; only one that is playing and unpaused is
            // pitched.
            this.mainController.jogwheelForFrameSearching(playerId, event);
        } else
        {
            this.mainController.jogwheelForPitching(playerId, event);
        }
    }
}
