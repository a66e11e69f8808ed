/*
 * Shows the custom track format field only while TRACKFORMAT_CUSTOM is the event's item. It also
 * shows one restart information dialog, repeated only after saveSettings clears the panel's
 * restartPending flag.
 */
package solvato;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class TrackFormatListener
    implements ItemListener 
{
    private GeneralPreferencesPanel settingsPanel;

    TrackFormatListener(GeneralPreferencesPanel panel) {
        this.settingsPanel = panel;
    }

    public void itemStateChanged(ItemEvent itemevent) 
    {
        // The event's state change is not checked, so the visibility follows the item of whichever
        // event arrives last.
        settingsPanel.customTrackFormatField.setVisible(itemevent.getItem() == TrackFormat.TRACKFORMAT_CUSTOM);
        // The dialog is parented to the panel's container. Setting the flag right after it keeps
        // later format changes from showing it again before a save.
        if (!settingsPanel.restartPending) {
            String dialogTitle = settingsPanel.textCatalog.getString("setup/dialogs/dialog[@id='restart_um']/title");
            String dialogMessage = settingsPanel.textCatalog.getString("setup/dialogs/dialog[@id='restart_um']/message");
            MessageDialogs.showMessageDialog(settingsPanel.getParent(), dialogMessage, dialogTitle, MessageDialogs.INFORMATION_MESSAGE);
            settingsPanel.restartPending = true;
        }
    }
}
