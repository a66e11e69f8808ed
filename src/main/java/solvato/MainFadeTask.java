package solvato;

import org.jdesktop.swingworker.SwingWorker;

/**
 * Worker for fading main playerpanel.
 * 
 */
final class MainFadeTask extends SwingWorker {

	private SampleBankPanel panel;
	private boolean fadeDown;


	/**
	 * constructor.
	 * 
	 * @param panel panel to fade
	 * @param fadeDown fade down if true else up
	 */
	MainFadeTask(SampleBankPanel panel, boolean fadeDown) {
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
			// Steps the main fader down by 1000 every 30 ms until it reaches playOverLevel or the
			// worker is cancelled. From 5500 to 2000 it goes 4500, 3500, 2500, then 2000, which is
			// four steps or about 120 ms.
			while (panel.mainFader.getCurrentValue() > panel.playOverLevel && !isCancelled()) {
				// The last step sets the target exactly, so the fader never goes below
				// playOverLevel.
				if (panel.mainFader.getCurrentValue() - panel.playOverLevel > 1000) {
					panel.mainFader.setCurrentValue(panel.mainFader.getCurrentValue() - 1000);
				} else {
					panel.mainFader.setCurrentValue(panel.playOverLevel);
				}
				Thread.sleep(30L);
			}
		} else {
			// Fades back up to mainVolume, the value captured when the first play-over slot
			// started.
			while (panel.mainFader.getCurrentValue() < panel.mainVolume && !isCancelled()) {
				if (panel.mainVolume - panel.mainFader.getCurrentValue() > 1000) {
					panel.mainFader.setCurrentValue(panel.mainFader.getCurrentValue() + 1000);
				} else {
					panel.mainFader.setCurrentValue(panel.mainVolume);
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
		// done() also runs after a cancel, so listeners get "done" whether or not the target was
		// reached.
		firePropertyChange("done", false, true);
	}
}
