/*
 * Keeps the config button's selection in step with the preferences dialog: an "opened" property
 * change selects it and "closed" clears it, both through setSelectedSilently, and other property
 * names are ignored.
 */
package solvato;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

final class DialogStateListener
    implements PropertyChangeListener
{

    private MixRecordingPanel panel;

    DialogStateListener(MixRecordingPanel mixrecordingpanel)
    {
        panel = mixrecordingpanel;
    }

    public final void propertyChange(PropertyChangeEvent propertychangeevent)
    {
        if(propertychangeevent.getPropertyName().equals("opened"))
        {
            panel.configButton.setSelectedSilently(true, true);
            return;
        }
        if(propertychangeevent.getPropertyName().equals("closed"))
            panel.configButton.setSelectedSilently(false, true);
    }
}
