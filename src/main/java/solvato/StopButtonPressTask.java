package solvato;

/**
 * Button press on the stop button.
 */

final class StopButtonPressTask implements Runnable
{
    private StopButtonPressAction action;
    /**
     * Constructor sets the values for this task.
     *
     * @param action the action that invoked this task
     */
    StopButtonPressTask(StopButtonPressAction action)
    {
        this.action = action;
    }
    /**
     * press the stop button for the player.
     */
    public final void run()
    {
        // Uses the mapper's single current panel field, so the target is whichever panel is set at
        // run time.
        SoundPlayerPanel soundPlayer = action.mapper.soundPlayerPanel;
        soundPlayer.searchForwardButton.searchForward();
    }
}
