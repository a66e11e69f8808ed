/*
 * When the panel's loading worker reports it is done, re-enables the skin table; the null check
 * covers a table that was never created by loadContent.
 */
package solvato;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

final class SkinWorkerListener implements PropertyChangeListener {

    private SkinningOptions panel;

    SkinWorkerListener(SkinningOptions newPanel) {
        panel = newPanel;
    }

    public final void propertyChange(PropertyChangeEvent event) {
        if (EventUtil.isStateDone(event)) {
            if (panel.skinTable != null) {
                panel.skinTable.setEnabled(true);
            }
        }
    }
}
