/*
 * Ignores load progress events until one reports the done state. It then restores the interrupt
 * confirmation preference saved before loading and runs the callback it was given.
 */
package solvato;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

final class InterruptConfirmListener implements PropertyChangeListener {
    private boolean interruptConfirm;
    private Runnable onConfirm;
    private AutoDjWorker worker;

    InterruptConfirmListener(AutoDjWorker worker, boolean interruptConfirm, Runnable onConfirm) {
        this.worker = worker;
        this.interruptConfirm = interruptConfirm;
        this.onConfirm = onConfirm;
    }

    public void propertyChange(PropertyChangeEvent e) {
        if (EventUtil.isStateDone(e)) {
            worker.fadeListener.autoDj.prefs.setShowPlayerInterruptConfirmation(interruptConfirm);
            onConfirm.run();
        }
    }
}
