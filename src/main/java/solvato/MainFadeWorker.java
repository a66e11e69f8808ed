package solvato;

import org.jdesktop.swingworker.SwingWorker;

/**
 * Moves the main slider toward the floor or owner.mainTarget by 1000 every 30 ms. The owner's
 * fields are read live on each pass.
 */
final class MainFadeWorker extends SwingWorker {
	private AbstractFadeController owner;
	private boolean fadingDown;
	
	MainFadeWorker(AbstractFadeController owner, boolean fadingDown) {
		this.owner = owner;
		this.fadingDown = fadingDown;
	}
	
	@Override
	protected final Object doInBackground() throws InterruptedException {
		if (fadingDown) {
            // fade down
            double floorVolume = owner.fadeFloorRatio * 100;
            
            // Example: from 3500 with a floor of 20 the steps are 2500, 1500, 500, then 20, which
            // is four steps over about 120 ms. An interrupt from cancel(true) ends the sleep and
            // the worker.
            while (owner.mainVolume.getCurrentValue() > floorVolume && !isCancelled()) {
                // lower volume by one step
                if (owner.mainVolume.getCurrentValue() - floorVolume > 1000) {
                    owner.mainVolume.setCurrentValue(owner.mainVolume.getCurrentValue() - 1000);
                }
                // less than one step left: go straight to the target
                else {
                    owner.mainVolume.setCurrentValue(floorVolume);
                }

                // wait for the next cycle
                Thread.sleep(30L);
            }
        }
        // fade-up
        else {
            // mainTarget is re-read on every pass, so a later fadeOut that changes it also changes
            // where a running fade-up stops.
            while (owner.mainVolume.getCurrentValue() < owner.mainTarget && !isCancelled()) {
                // raise volume by one step
                if (owner.mainTarget - owner.mainVolume.getCurrentValue() > 1000) {
                    owner.mainVolume.setCurrentValue(owner.mainVolume.getCurrentValue() + 1000);
                }
                // less than one step left: go straight to the target
                else {
                    owner.mainVolume.setCurrentValue(owner.mainTarget);
                }

                // wait for the next cycle
                Thread.sleep(30L);
            }
        }

		return "Fading done";
	}
	
	@Override
	protected final void done() {
		// Fired whether the fade finished, was cancelled or threw.
		firePropertyChange("done", false, true);
	}
}
