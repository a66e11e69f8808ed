package solvato;

/**
 * Calls dragStarted() on the tempo slider of the given player.
 */

final class ToggleLoadedPressTask implements Runnable
{
    private int playerId;
    private ToggleLoadedAction owner;
    /**
     * Constructor sets the values for this task.
     *
     * @param owner the action that invoked this task
     * @param playerId the player id
     */
    ToggleLoadedPressTask(ToggleLoadedAction owner, int playerId)
    {
        this.owner = owner;
        this.playerId = playerId;
    }
    /**
     * Call dragStarted() on the tempo slider.
     */
    public final void run()
    {
        SoundPlayerPanel soundPlayer = owner.mapper.getSoundPlayerPanelByPlayerID(playerId);
        soundPlayer.pitchBendDownButton.startBend();
    }
}
