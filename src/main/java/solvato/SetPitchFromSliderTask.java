package solvato;

/**
 * Actually set the pitch from the slider value.
 */

final class SetPitchFromSliderTask implements Runnable
{
    private int playerId;
    private int amount;
    private SetPitchFromSliderAction action;
    /**
     * Constructor sets the values for this task.
     *
     * @param action the action that invoked this task
     * @param playerId the player that the action is aimed at
     * @param amount the slider value
     */
    SetPitchFromSliderTask(SetPitchFromSliderAction action, int playerId, int amount)
    {
        this.action = action;
        this.playerId = playerId;
        this.amount = amount;
    }
    /**
     * Passes the slider value to the player's level slider.
     */
    public final void run()
    {
        SoundPlayerPanel soundPlayer = action.mapper.getSoundPlayerPanelByPlayerID(playerId);
        // Queued tasks run in order, so after a burst of strokes the last value wins.
        soundPlayer.pitchSlider.setPitchFromSlider(amount, true);
    }
}
