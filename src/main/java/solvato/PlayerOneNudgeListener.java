package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Raises the level slider value of player one by 100 and applies it to the
 * player settings.
 */
final class PlayerOneNudgeListener implements ActionListener {

    private ConsoleActionMapper controller;

    PlayerOneNudgeListener(ConsoleActionMapper consoleActionMapper) {
        controller = consoleActionMapper;
    }

    public final void actionPerformed(ActionEvent actionevent) {
        // Always acts on player 1.
        SoundPlayerPanel deck = controller.getSoundPlayerPanelByPlayerID(1);
        double d = deck.pitchSlider.getCurrentValue();
        // Adds 100 to the current slider value, so 250 becomes 350.
        d += 100D;
        // Mode 1 changes time stretch unless pitchModeSoundPlayer1 is set; every other case
        // changes the pitch.
        if (deck.pitchModeButton.mode == 1 && !controller.pitchModeSoundPlayer1) {
            deck.settings.setTimeStretch(d);
        } else {
            deck.settings.setPitch(d);
        }
        controller.messageQueue.clear();
    }
}
