package solvato;

/**
 * Press on the loop button.
 */

final class LoopButtonPressTask implements Runnable
{
    private int playerId;
    private LoopButtonPressAction action;
    /**
     * Constructor sets the values for this task.
     *
     * @param action the action that invoked this task
     * @param playerId the player that the action is aimed at
     */
    LoopButtonPressTask(LoopButtonPressAction action, int playerId)
    {
        this.action = action;
        this.playerId = playerId;
    }
    /**
     * Presses the player's loop button.
     */
    public final void run()
    {
        // Looks the panel up by player id on the event dispatch thread.
        SoundPlayerPanel soundPlayer = action.mapper.getSoundPlayerPanelByPlayerID(playerId);
        // A press time of zero clicks at once, running the button's own listeners.
        soundPlayer.loopInButton.doClick(0);
    }
}
