/*
 * Clicks the loading worker's deck cue button programmatically, with zero press time, when run.
 */
package solvato;

final class AutoplayClickTask implements Runnable {

    /** The worker. */
    private TrackLoadWorker loader;

    AutoplayClickTask(TrackLoadWorker worker) {
        this.loader = worker;
    }

    public final void run() {
        this.loader.deck.cueButton.doClick(0);
    }
}
