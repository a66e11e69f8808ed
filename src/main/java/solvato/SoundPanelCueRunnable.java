/*
 * Clicks the track-backward button of the sound player panel at the captured slot, through the
 * owner's mapper.
 */
package solvato;

final class SoundPanelCueRunnable implements Runnable {
	private SoundPanelCueAction owner;
	private int slot;
	
	SoundPanelCueRunnable(SoundPanelCueAction owner, int slot) {
		this.owner = owner;
		this.slot = slot;
	}
	public final void run() {
		owner.mixer.getSoundPlayerPanel(slot).trackBackwardButton.doClick(0);
	}
}
