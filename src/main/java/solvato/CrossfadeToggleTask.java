package solvato;

/**
 * press on the crossfade button
 */

final class CrossfadeToggleTask implements Runnable
{
    private int playerId;
    private SetLoopActiveAction action;
    /**
     * Constructor sets the values for this task.
     *
     * @param action the action that invoked this task
     * @param playerId the player that the action is aimed at
     */
    CrossfadeToggleTask(SetLoopActiveAction action, int playerId)
    {
        this.action = action;
        this.playerId = playerId;
    }
    /**
     * Toggles the player's crossfade toggle.
     */
    public final void run()
    {
        // Looks the panel up by player id, not by deck index as the archive tasks do.
        SoundPlayerPanel soundPlayer = action.mapper.getSoundPlayerPanelByPlayerID(playerId);
        // Flips the current state, so two queued tasks cancel each other out.
        soundPlayer.loopToggle.toggleSelected();
    }
}
