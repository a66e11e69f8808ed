package solvato;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Listens to a worker thread to set a panel as ready.
 */
final class SkinLoadListener implements PropertyChangeListener {
     //====================================================================================
    // Fields
    //====================================================================================
    // the panel to set ready
    private SkinChooserPanel panel;

    //====================================================================================
    // Constructors
    //====================================================================================

    /**
     * Sole constructor.
     * @param panel The panel to set ready.
     */
    SkinLoadListener( SkinChooserPanel panel ) {
        this.panel = panel;
    }

    //====================================================================================
    // Overriden methods by PropertyChangeListener
    //====================================================================================

    /**
     * Enables the skin list of the panel once the loading task is done.
     * @param event The property change event.
     */
     final public void propertyChange(PropertyChangeEvent event) {
        // Only the custom "task_done" property enables the list. SwingWorker's own "state" and
        // "progress" events are ignored.
        String eventName = event.getPropertyName();
        // if the task is done, set this panel as ready.
        if( eventName.equals("task_done") ) {
            // The event may arrive before loadContent has created the list, in which case there is
            // nothing to enable.
            if( panel.skinList != null ) {
                panel.skinList.setEnabled(true);
            }
        }
    }
}
