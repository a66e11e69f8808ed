package solvato;

/**
 * Clicks the control of the sound player panel for a deck.
 */

final class ArchiveDoubleClickTask implements Runnable
{
    private int deck;
    private OpenArchiveAction action;
    /**
     * Constructor sets the values for this task.
     *
     * @param action the action that invoked this task
     * @param deck the deck receiving the action
     */
    ArchiveDoubleClickTask(OpenArchiveAction action, int deck)
    {
        this.action = action;
        this.deck = deck;
    }
    /**
     * Performs the click.
     */
    public final void run()
    {
        // Runs on the event dispatch thread, queued by OpenArchiveAction in every console mode
        // other than 1.
        SoundPlayerPanel soundPanel = action.mapper.getSoundPlayerPanel(deck);
        // A press time of zero fires the click at once, with no held pressed state.
        soundPanel.trackForwardButton.doClick(0);
    }
}
