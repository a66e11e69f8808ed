package solvato;

/**
 * A runnable worker task, that normalizes the tracks volume, once loaded into a player.
 * 
 */
final class VolumeNormalizeTask implements Runnable {
	/** The worker providing the runnable method. */
	private TrackLoadWorker owner;
	/** The preferred system volume. */
	private int volume;

	/**
	 * Create a new volume normalize task.
	 * 
	 * @param worker The TrackLoadWorker providing the task.
	 * @param volume The volume to apply.
	 */
	VolumeNormalizeTask(TrackLoadWorker worker, int volume) {
		this.owner = worker;
		this.volume = volume;
	}

	/**
	 * Executes the normalization process
	 */
	public final void run() {
		// even player numbers use the second deck
		if (this.owner.deck.settings.getPlayerId() % 2 == 0) {
			// The EQ reset and the volume depend on separate deck preferences; the reset runs
			// first.
			if (this.owner.deck.prefs.isResetEQOnLoad()) AppContext.getInstance().rightSection.refreshAll();
			if (this.owner.deck.prefs.isVolumeNormalization()) {
				// Applies the passed volume, e.g. player 4 sets the right section's slider and
				// player 3 the left's.
				AppContext.getInstance().rightSection.getVolumeSlider().setValue(volume);
			}
		} else {// odd player numbers use the first deck
			if (this.owner.deck.prefs.isResetEQOnLoad()) AppContext.getInstance().leftSection.refreshAll();
			if (this.owner.deck.prefs.isVolumeNormalization()) {
				AppContext ez = AppContext.getInstance();
				ez.leftSection.getVolumeSlider().setValue(volume);
			}
		}
	}
}
