package solvato;

/**
 * Clicks the seek bar of the sound player panel for a deck.
 */

final class CloseArchiveTask implements Runnable
{
    private int deck;
    private CloseArchiveAction action;

    /**
     * Constructor sets the values for this event.
     *
     * @param action the action we're performing
     * @param deck the deck number
     */

    CloseArchiveTask(CloseArchiveAction action, int deck)
    {
        this.action = action;
        this.deck = deck;
    }

    /**
     * Performs the click.
     */
    public final void run()
    {
        // Runs on the event dispatch thread, queued by CloseArchiveAction only in console mode 0.
        SoundPlayerPanel soundPanel = action.mapper.getSoundPlayerPanel(deck);
        // A press time of zero clicks at once.
        soundPanel.trackBackwardButton.doClick(0);
    }
}
