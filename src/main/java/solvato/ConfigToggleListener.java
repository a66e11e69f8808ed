/*
 * Opens or hides the mix-recording preferences dialog when the panel's config button changes
 * selection, passing the button's selected state and its on-screen position to showIt.
 */
package solvato;

import com.solvato.widgets.master.mixrecording.PreferencesDialog;

import java.awt.Point;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class ConfigToggleListener
    implements ItemListener
{

    private MixRecordingPanel panel;

    ConfigToggleListener(MixRecordingPanel mixrecordingpanel)
    {
        panel = mixrecordingpanel;
    }

    public final void itemStateChanged(ItemEvent itemevent)
    {
        boolean flag = panel.configButton.isSelected();
        // The dialog is fetched and wired to a DialogStateListener only on the first toggle, so
        // the listener is registered once and later toggles reuse panel.dialog.
        if(panel.dialog == null)
        {
            panel.dialog = PreferencesDialog.getInstance();
            panel.dialog.addPropertyChangeListener(new DialogStateListener(panel));
        }
        Point point = panel.configButton.getLocationOnScreen();
        panel.dialog.showIt(flag, point);
    }
}
