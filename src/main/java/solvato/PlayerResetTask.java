package solvato;

/**
 * A runnable worker task that resets the pitch of a freshly loaded track, or keeps it and refreshes both decks,
 * depending on the preferences.
 *
 */
final class PlayerResetTask implements Runnable {
	/** The worker providing the runnable method. */
	private TrackLoadWorker worker;

	/**
	 * Create a new player reset task.
	 *
	 * @param worker The TrackLoadWorker providing the task.
	 */
	PlayerResetTask(TrackLoadWorker worker) {
		this.worker = worker;
	}

	/**
	 * Resets the pitch if the preferences ask for it, otherwise keeps it and refreshes both decks.
	 */
	public final void run() {
		// Resetting touches the slider alone; keeping the pitch refreshes the slider and notifies
		// both the left and right sections.
		if (this.worker.deck.prefs.isResetPitchOnLoad()) this.worker.deck.pitchSlider.reset();
		else {//do not reset.
			this.worker.deck.pitchSlider.refresh2();
			AppContext context = AppContext.getInstance();
			context.leftSection.notifyAllStateChanged();
			context.rightSection.notifyAllStateChanged();
		}
	}
}
