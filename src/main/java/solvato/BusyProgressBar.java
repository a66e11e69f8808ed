package solvato;

import javax.swing.JProgressBar;
import javax.swing.plaf.ProgressBarUI;

/**
 * The Class BusyProgressBar.
 */
public class BusyProgressBar extends JProgressBar {

    private boolean finished;

    /**
     * Checks if is finished.
     *
     * @return true, if is finished
     */
    public final boolean isFinished() {
        return this.finished;
    }

    /**
     * Sets the finished.
     *
     * @param finished the new finished
     */
    public final void setFinished(boolean finished) {
        this.finished = finished;
        ProgressBarUI pui = this.getUI();
        // Only ImageProgressBarUI2 reacts to the flag; with any other UI the value is stored but
        // nothing visible changes.
        if (pui instanceof ImageProgressBarUI2) {
            ((ImageProgressBarUI2) pui).reversed = finished;
        }
    }
}
