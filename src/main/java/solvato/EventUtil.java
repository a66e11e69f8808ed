/*
 * Static helpers that test SwingWorker property-change events for the STARTED or DONE state, and
 * that pick the first application frame as a dialog parent.
 */
package solvato;

import java.awt.Frame;
import java.beans.PropertyChangeEvent;
import java.util.logging.Logger;

import javax.swing.JFrame;

import org.jdesktop.swingworker.SwingWorker;

public class EventUtil {

    private static Logger logger = Logger.getLogger(EventUtil.class.getName());

    /**
     * This returns true only when the "state" property changes to the matching value. Events for
     * any other property, such as progress, always give false.
     */
    public static boolean isStateStarted(PropertyChangeEvent e) {
        if (e.getPropertyName().equals("state")) {
            SwingWorker.StateValue state = (SwingWorker.StateValue) e.getNewValue();
            if (state.equals(SwingWorker.StateValue.STARTED)) {
                return true;
            }

        }
        return false;
    }

    public static boolean isStateDone(PropertyChangeEvent e) {
        if (e.getPropertyName().equals("state")) {
            SwingWorker.StateValue state = (SwingWorker.StateValue) e.getNewValue();
            if (state.equals(SwingWorker.StateValue.DONE)) {
                return true;
            }

        }
        return false;
    }

    public static Frame getActiveFrame() {
        Frame[] frames = JFrame.getFrames();
        // The first entry in JFrame.getFrames() is taken as the active frame. If there are no
        // frames, the method returns null.
        if (frames != null && frames.length > 0) {
            return frames[0];
        }
        return null;
    }
}
