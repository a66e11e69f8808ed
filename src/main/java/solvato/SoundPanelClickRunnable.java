/*
 * Clicks the track-forward button of the sound player panel at the captured slot, reaching it
 * through the owning action's mapper.
 */
package solvato;

final class SoundPanelClickRunnable implements Runnable {
	private SoundPanelSlotAction owner;
	private int slot;

	SoundPanelClickRunnable(SoundPanelSlotAction owner, int slot) {
		this.owner = owner;
		this.slot = slot;
	}
	public final void run() {
		owner.mixer.getSoundPlayerPanel(slot).trackForwardButton.doClick(0);
	}
}
