/*
 * Runnable task that clicks the deck's cue button with zero press time.
 */
package solvato;

final class ClickTask implements Runnable {
	private SoundPlayerPanel deck;

	ClickTask(SoundPlayerPanel deck) {
		this.deck = deck;
	}

	@Override
	public void run() {
		deck.cueButton.doClick(0);
	}
}
