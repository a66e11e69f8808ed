package solvato;

/**
 * press on the pitch button
 */

final class PitchToggleTask implements Runnable
{
    private int playerId;
    private PitchToggleAction action;
    /**
     * Constructor sets the values for this task.
     *
     * @param action the action that invoked this task
     * @param playerId the player that the action is aimed at
     */
    PitchToggleTask(PitchToggleAction action, int playerId)
    {
        this.action = action;
        this.playerId = playerId;
    }
    /**
     * Toggles the pitch button, first syncing the crossfade toggle if requested.
     */
    public final void run()
    {
        // Looked up by player id on the event dispatch thread.
        SoundPlayerPanel soundPlayer = action.mapper.getSoundPlayerPanelByPlayerID(playerId);
        // The sync must run before the toggle, because it reads the old state and sets its
        // negation.
        if(action.crossfade)
        {
            // set to the state the pitch button is about to take
            soundPlayer.loopToggle.setSelected(!soundPlayer.loopOutButton.isSelected());
        }
        // toggle the pitch button
        soundPlayer.loopOutButton.toggleSelected();
    }
}
