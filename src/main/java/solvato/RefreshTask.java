package solvato;

/**
 * A runnable worker task, that updates the playback of the sound player and announces the refresh.
 * 
 */
final class RefreshTask implements Runnable {
	/** The parent player whose GUI will be updated. */
	private SoundPlayerPanel deck;

	/**
	 * Creates a new refresh task.
	 * 
	 * @param panel The parent player panel.
	 */
	RefreshTask(SoundPlayerPanel panel) {
		this.deck = panel;
	}

	/**
	 * The running task. Calls the playback routine of this player, and passes the refresh event to the other
	 * components.
	 */
	public final void run() {
		// Playback is updated before the notice, so listeners get event 3 with the deck already
		// refreshed; it also stops this deck's lcd animation.
		deck.updatePlayback(false);
		PlayerEvent evt = new PlayerEvent(deck, 3, deck.currentTrack);
		PlayerStateNotifier.getInstance().notifyPlayerStateChanged(evt);
	}
}
