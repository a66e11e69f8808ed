/*
 * Fades the monitor channel of an AbstractFadeController in the background, moving its slider by
 * 1000 every 30 ms down to the floor or up to the saved target, then firing a done property
 * change.
 */
package solvato;

import org.jdesktop.swingworker.SwingWorker;

final class MonitorFadeWorker extends SwingWorker {
    
    private AbstractFadeController owner;
    private boolean fadingDown;

    MonitorFadeWorker(AbstractFadeController owner, boolean fadingDown) {
        this.owner = owner;
        this.fadingDown = fadingDown;
    }

    @Override
    protected final Object doInBackground() throws InterruptedException {
        if (fadingDown) {
            // fade down
            double floorVolume = owner.fadeFloorRatio * 100;

            // A cancel(true) from the controller either fails this check or interrupts the sleep,
            // which ends the task with an InterruptedException.
            while (owner.monitorVolume.getCurrentValue() > floorVolume && !isCancelled()) {
                if (owner.monitorVolume.getCurrentValue() - floorVolume > 1000) {
                    owner.monitorVolume.setCurrentValue(owner.monitorVolume.getCurrentValue() - 1000);
                }
                else {
                    owner.monitorVolume.setCurrentValue(floorVolume);
                }

                // wait for next cycle
                Thread.sleep(30L);
            }
        }
        else {
            // fade-up
            while (owner.monitorVolume.getCurrentValue() < owner.monitorTarget && !isCancelled()) {
                // Fading up aims at monitorTarget, the level the controller recorded at its last
                // fadeOut.
                if (owner.monitorTarget - owner.monitorVolume.getCurrentValue() > 1000) {
                    owner.monitorVolume.setCurrentValue(owner.monitorVolume.getCurrentValue() + 1000);
                }
                else {
                    owner.monitorVolume.setCurrentValue(owner.monitorTarget);
                }

                // wait for next cycle
                Thread.sleep(30L);
            }
        }

        return "Fading done";
    }

    @Override
    protected final void done() {
        // SwingWorker calls done whether the task finished, was cancelled or threw.
        firePropertyChange("done", false, true);
    }

}
