package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Stops the first timer of player 1 and resets the fast pitch in mode 1,
 * otherwise restarts the timer.
 */

final class VinylSearchForwardAction implements ActionListener
{
    private ConsoleActionMapper mapper;
    /**
     * Constructor sets the console mapper.
     *
     * @param mapper the console action mapper
     */
    VinylSearchForwardAction(ConsoleActionMapper mapper)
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
        mapper.vinylSearchResetTimers[0].stop();
        SoundPlayerPanel soundPanel = mapper.getSoundPlayerPanelByPlayerID(1);
        Player settings = soundPanel.settings;
        PitchModeButton pitchModeButton = soundPanel.pitchModeButton;
        if(pitchModeButton.mode == 1)
        {
            settings.setTimeStretch(0.0);
        }
        else
        {
            mapper.vinylSearchResetTimers[0].start();
        }
    }
}
