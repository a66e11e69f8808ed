package solvato;

/**
 * End jogwheel drag.
 */

final class JogwheelEndDragTask implements Runnable
{
    private int playerId;
    private JogwheelCenterAction action;
    /**
     * Constructor sets the values for this task.
     *
     * @param action the action that invoked this task
     * @param playerId the player that the action is aimed at
     */
    JogwheelEndDragTask(JogwheelCenterAction action, int playerId)
    {
        this.action = action;
        this.playerId = playerId;
    }
    /**
     * Calls endDrag() on the player's level slider.
     */
    public final void run()
    {
        // Tasks run in the order they were queued, so begin and end arrive in the order the
        // strokes came in.
        SoundPlayerPanel soundPlayer = action.mapper.getSoundPlayerPanelByPlayerID(playerId);
        soundPlayer.pitchSlider.dragEnded();
    }
}
