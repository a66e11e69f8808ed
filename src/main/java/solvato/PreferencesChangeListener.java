/*
 * Listens to the preferences panel's loading worker and, once EventUtil.isStateDone reports the
 * done state, has the panel reload its controls from stored preferences.
 */
package solvato;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

final class PreferencesChangeListener
    implements PropertyChangeListener
{
    private GeneralPreferencesPanel panel;

    PreferencesChangeListener(GeneralPreferencesPanel panel)
    {
        this.panel = panel;
    }
    
    public void propertyChange(PropertyChangeEvent event)
    {
        if(EventUtil.isStateDone(event)) { 
            panel.loadFromPreferences();
        }
    }
}
