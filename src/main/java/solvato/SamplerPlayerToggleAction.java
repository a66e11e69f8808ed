/*
 * Runs the player's backward search timer like a held button: a second data byte above
 * jogwheelCenter starts it, and any value at or below it stops it.
 */
package solvato;

final class SamplerPlayerToggleAction extends OverridableAction
{

    private MainController mainController = null;

    SamplerPlayerToggleAction(final MainController sfc)
    {
        mainController = sfc;
    }

    public final void actionPerformed(final MidiStroke event, final int playerId)
    {
        final int data2 = event.getData2();
        final SoundPlayerPanel soundPlayerPanelByPlayerID = mainController.getSoundPlayerPanelByPlayerID(
                playerId);
        if (data2 > mainController.jogwheelCenter)
        {
            // playerId is 1-based here, so player 1 uses timer index 0; a timer that is already
            // running is not started again.
            if (!mainController.searchBackwardTimers[playerId - 1].isRunning())
                mainController.searchBackwardTimers[playerId - 1].start();
        } else
        {
            // Stop only a timer that exists and is running.
            if ((mainController.searchBackwardTimers[playerId - 1] != null) && mainController.searchBackwardTimers[playerId
                    - 1].isRunning())
                mainController.searchBackwardTimers[playerId - 1].stop();
        }
    }
}
