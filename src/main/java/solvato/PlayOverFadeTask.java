package solvato;

import org.jdesktop.swingworker.SwingWorker;

/**
 * Worker for fading the play-over fader.
 * 
 */
final class PlayOverFadeTask extends SwingWorker {

	private SampleBankPanel panel;
	private boolean fadeDown;


	/**
	 * constructor.
	 * 
	 * @param panel panel to fade
	 * @param fadeDown fade down if true else up
	 */
	PlayOverFadeTask(SampleBankPanel panel, boolean fadeDown) {
		this.panel = panel;
		this.fadeDown = fadeDown;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected Object doInBackground() throws Exception {
		// fade down to the play-over level or back up to the stored volume
		if (fadeDown) {
			// Steps the play-over fader down by 1000 every 30 ms until it reaches playOverLevel or
			// the worker is cancelled. From 3000 to 500 it goes 2000, 1000, then 500.
			while (panel.playOverFader.getCurrentValue() > panel.playOverLevel && !isCancelled()) {
				if (panel.playOverFader.getCurrentValue() - panel.playOverLevel > 1000) {
					panel.playOverFader.setCurrentValue(panel.playOverFader.getCurrentValue() - 1000);
				} else {
					panel.playOverFader.setCurrentValue(panel.playOverLevel);
				}
				Thread.sleep(30L);
			}
		} else {
			// The fade up goes to playOverVolume, not to mainVolume. Both were captured when the
			// first play-over slot started.
			while (panel.playOverFader.getCurrentValue() < panel.playOverVolume && !isCancelled()) {
				if (panel.playOverVolume - panel.playOverFader.getCurrentValue() > 1000) {
					panel.playOverFader.setCurrentValue(panel.playOverFader.getCurrentValue() + 1000);
				} else {
					panel.playOverFader.setCurrentValue(panel.playOverVolume);
				}
				Thread.sleep(30L);
			}
		}
		return "Fading done";
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void done() {
		// done() also runs after a cancel, so listeners get "done" even when the fade stopped
		// early.
		firePropertyChange("done", false, true);
	}
}
