package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Lowers the pitch of player 2 by 1, or resets the fast pitch in mode 1.
 */

final class VinylSearchForwardResetTimerAction implements ActionListener
{
    private ConsoleActionMapper mapper;
    /**
     * Constructor sets the console mapper.
     *
     * @param mapper the console action mapper
     */
    VinylSearchForwardResetTimerAction(ConsoleActionMapper mapper)
    {
        this.mapper = mapper;
    }
    /**
     * Listen for UI events
     *
     * @param event the event
     */
    public final void actionPerformed(ActionEvent event)
    {
        SoundPlayerPanel soundPanel = mapper.getSoundPlayerPanelByPlayerID(2);
        Player settings = soundPanel.settings;
        PitchModeButton pitchModeButton = soundPanel.pitchModeButton;
        if(pitchModeButton.mode == 1)
        {
            settings.setTimeStretch(0.0);
        }
        else
        {
            double pitchValue = settings.getPitch() - 1.0;
            settings.setPitch(pitchValue);
        }
    }
}
