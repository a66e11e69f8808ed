package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Lowers the pitch of player 1 by 10 unless its mode is 1.
 */

final class VinylSearchForwardResetAction implements ActionListener
{
    private ConsoleActionMapper mapper;
    /**
     * Constructor sets the console mapper.
     *
     * @param mapper the console action mapper
     */
    VinylSearchForwardResetAction(ConsoleActionMapper mapper)
    {
        this.mapper = mapper;
    }
    /**
     * Stops the first timer once the pitch drops below zero.
     *
     * @param event the event
     */
    public final void actionPerformed(ActionEvent event)
    {
        SoundPlayerPanel soundPanel = mapper.getSoundPlayerPanelByPlayerID(1);
        Player settings = soundPanel.settings;
        PitchModeButton pitchModeButton = soundPanel.pitchModeButton;
        if(pitchModeButton.mode != 1)
        {
            double rewValue = settings.getPitch() - 10d;
            if(rewValue < 0d)
            {
                mapper.vinylSearchResetTimers[0].stop();
            }
            settings.setPitch(rewValue);
        }
    }
}
