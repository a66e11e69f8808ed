/*
 * Moves the post-fade load onto the event thread. doInBackground blocks in invokeAndWait on an
 * AutoDjLoadTask and logs an interruption or a task exception as a warning. done then repaints the
 * library table.
 */
package solvato;

import java.lang.reflect.InvocationTargetException;
import java.util.logging.Level;

import javax.swing.SwingUtilities;

import org.jdesktop.swingworker.SwingWorker;

final class AutoDjWorker extends SwingWorker {

    final AutoDjFadeListener fadeListener;

    AutoDjWorker(AutoDjFadeListener fadeListener) {
        this.fadeListener = fadeListener;
    }

    protected Object doInBackground() {
        try {
            Runnable task = new AutoDjLoadTask(this);
            SwingUtilities.invokeAndWait(task);
        } catch (InterruptedException e) {
            fadeListener.autoDj.log.log(Level.WARNING, "", e);
        } catch (InvocationTargetException e) {
            fadeListener.autoDj.log.log(Level.WARNING, "", e);
        }
        // The result is TRUE whether or not the task failed.
        return Boolean.TRUE;
    }

    @Override
    protected void done() {
        LibraryPanel panel = LibraryPanel.getInstance();
        FileArchiveTable table = panel.table;
        table.repaint();
    }

}
