package solvato;

/**
 * Calls wheelDown() on the tempo slider of the given player.
 */

final class ToggleLoadedReleaseTask implements Runnable
{
    private int playerId;
    private ToggleLoadedAction owner;
    /**
     * Constructor sets the values for this task.
     *
     * @param owner the action that invoked this task
     * @param playerId the player id
     */
    ToggleLoadedReleaseTask(ToggleLoadedAction owner, int playerId)
    {
        this.owner = owner;
        this.playerId = playerId;
    }
    /**
     * Moves the tempo slider with a wheel-down step.
     */
    public final void run()
    {
        SoundPlayerPanel soundPlayer = owner.mapper.getSoundPlayerPanelByPlayerID(playerId);
        soundPlayer.pitchBendDownButton.stopBend();
    }
}
