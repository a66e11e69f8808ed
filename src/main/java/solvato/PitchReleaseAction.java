package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Raises the pitch of player 2 by 100.
 */

final class PitchReleaseAction implements ActionListener
{
    private ConsoleActionMapper mapper;
    /**
     * Constructor sets the console mapper.
     *
     * @param mapper the console action mapper
     */
    PitchReleaseAction(ConsoleActionMapper mapper)
    {
        this.mapper = mapper;
    }
    /**
     * Uses the fast pitch in pitch mode 2 unless the mapper's flag for player 2 is set.
     *
     * @param event the event
     */
    public final void actionPerformed(ActionEvent event)
    {
        SoundPlayerPanel soundPanel = mapper.getSoundPlayerPanelByPlayerID(2);
        PitchSlider model = soundPanel.pitchSlider;
        double pitchValue = 100 + model.getCurrentValue();
        Player settings = soundPanel.settings;
        if(soundPanel.pitchModeButton.mode==2 && !mapper.pitchModeSoundPlayer2)
        {
            settings.setTimeStretch(pitchValue);
        }
        else
        {
            settings.setPitch(pitchValue);
        }

    }
}
