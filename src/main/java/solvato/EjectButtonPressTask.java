package solvato;

/**
 * Button press on the eject button.
 */

final class EjectButtonPressTask implements Runnable
{
    private EjectButtonPressAction action;
    /**
     * Constructor sets the values for this task.
     *
     * @param action the action that invoked this task
     */
    EjectButtonPressTask(EjectButtonPressAction action)
    {
        this.action = action;
    }
    /**
     * press the eject button for the player.
     */
    public final void run()
    {
        // Uses the mapper's single current panel field, so the target is whichever panel is set at
        // run time.
        SoundPlayerPanel soundPlayer = action.mapper.soundPlayerPanel;
        soundPlayer.searchBackwardButton.searchBackward();
    }
}
