package solvato;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Property change listener for tasks on Audio settings panel.
 * 
 */
final class AudioSettingsRefreshListener implements PropertyChangeListener {

    private AudioSettingsPanel panel;
    
    AudioSettingsRefreshListener(AudioSettingsPanel panel) {
        this.panel = panel;
    }
    
    public final void propertyChange(PropertyChangeEvent e) {
        // Only the loading task's done event triggers a reload; other property changes are
        // ignored. By then loadContent has created the lists being filled.
        if (EventUtil.isStateDone(e)) {
            // reset content
            panel.reloadSoundcards();
        }        
    }
}
