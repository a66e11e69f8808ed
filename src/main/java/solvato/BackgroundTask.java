/*
 * Loads a panel's content on a SwingWorker background thread, then clears the panel's busy flag
 * and refreshes its layout in done(), which SwingWorker runs on the event dispatch thread.
 */
package solvato;

import java.util.logging.Level;

import org.jdesktop.swingworker.SwingWorker;

/**
 * The Class BackgroundTask.
 */
final class BackgroundTask extends SwingWorker {

    private LoadingPanel panel;


    /**
     * Instantiates a new background task.
     *
     * @param panel the panel
     */
    BackgroundTask(LoadingPanel panel) {
        this.panel = panel;
    }


    /* (non-Javadoc)
     * @see org.jdesktop.swingworker.SwingWorker#doInBackground()
     */
    protected final Object doInBackground() {
        try {
            this.panel.loadContent();
        } catch (Throwable e) {
            e.printStackTrace();
            this.panel.logger.log(Level.WARNING, "", e);
        }
        // This is reached even when loading throws, because the catch above swallows every
        // Throwable, so listeners still see task_done change from false to true.
        this.firePropertyChange("task_done", false, true);
        return null;
    }


    /* (non-Javadoc)
     * @see org.jdesktop.swingworker.SwingWorker#done()
     */
    @Override
    protected final void done() {
        this.panel.setBusy(false);
        this.panel.refreshLayout();
    }
}
