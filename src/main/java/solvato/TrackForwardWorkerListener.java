/*
 * Listener that, once EventUtil.isStateDone accepts a property event, reads the load worker's
 * Boolean result and calls startPlayback(true, false) on the button's owner only when that result
 * is true and the deck had been playing before the press.
 */
package solvato;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.concurrent.ExecutionException;
import java.util.logging.Level;

import org.jdesktop.swingworker.SwingWorker;

final class TrackForwardWorkerListener implements PropertyChangeListener {

    private SwingWorker worker;
    private boolean wasPlaying;
    private TrackForwardButton button;
    
    TrackForwardWorkerListener(TrackForwardButton tfbutton, SwingWorker swingworker, boolean flag) {
        button = tfbutton;
        worker = swingworker;
        wasPlaying = flag;
    }

    public final void propertyChange(PropertyChangeEvent propertychangeevent) {
        if(EventUtil.isStateDone(propertychangeevent)) {
            try
            {
                Boolean boolean1;
                // Worker failures arrive from get() as ExecutionException and interruption as
                // InterruptedException; both are logged, and playback is not resumed.
                if((boolean1 = (Boolean)worker.get()).booleanValue() && wasPlaying)
                    button.owner.startPlayback(true, false);
            }
            catch(InterruptedException interruptedexception)
            {
                button.logger.log(Level.WARNING, "", interruptedexception);
            }
            catch(ExecutionException executionexception)
            {
                button.logger.log(Level.WARNING, "", executionexception);
            }
        }
    }
}
