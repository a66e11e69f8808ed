package solvato;

import java.util.logging.Level;

/**
 * Stops sample playback by reducing sample volume over a given time.<p>
 * Afterwards playback is stopped and the sample is reset to position 0.
 * 
 */
final class SlotStopTask implements Runnable {

	private SampleSlot slot;
	private SampleBankPanel panel;


	SlotStopTask(SampleBankPanel panel, SampleSlot slot) {
		this.panel = panel;
		this.slot = slot;
	}

	/**
	 * {@inheritDoc}
	 */
	public void run() {
		// Cleared first so that a later playSlot for this slot, which sets the flag, aborts this
		// fade.
		panel.stopRequested[slot.getSlotNr()] = false;

		int volume = slot.getVolume();

		int totalFadeTime = 500;
		// For example, volume 100 waits 500 / 100 = 5 ms per step, about 0.5 s over 101 steps.
		// Volume 0 or above 500 gives no wait. A negative volume is set to 0 below, since sleep
		// rejects negative values.
		int waitTime = volume != 0 ? totalFadeTime / volume : 0;
		if (waitTime < 0) {
			waitTime = 0;
		}

		for (int i=volume; i>=0; i--) {
			if (panel.stopRequested[slot.getSlotNr()]) {
				// An aborted fade leaves the volume where it stopped and does not release
				// play-over.
				AudioPlayer.resetSamplePosition(slot.getSlotNr(), 0);
				return;
			}
			panel.setSlotVolume(slot, i);

			try {
				Thread.sleep(waitTime);
			} catch (InterruptedException e) {
				// An interrupt is only logged; the fade continues.
				panel.logger.log(Level.WARNING, "", e);
			}

		}
		// restore volume
		panel.setSlotVolume(slot, volume);

		if (panel.slotTimers[slot.getSlotNr()] != null) {
			panel.slotTimers[slot.getSlotNr()].stop();
		}
		AudioPlayer.playSample(slot.getSlotNr(), true);
		AudioPlayer.resetSamplePosition(slot.getSlotNr(), 0);
		// Play-over is released only when the fade ran to the end.
		if (slot.isPlayOver()) {
			panel.releasePlayOver();
		}
	}
}
