/*
 * Runnable that, when run, selects in the dialog's device combo the index stored as the last used
 * CD device in its preferences.
 */
package solvato;

final class CdDeviceSelector
    implements Runnable
{
    private CdOpenDialog panel;

    public final void run()
    {
        CdOpenDialog cdopendialog;
        (cdopendialog = panel).deviceCombo.setSelectedIndex( panel.preferences.getLastCDDeviceIndex() );
    }

    CdDeviceSelector(CdOpenDialog cdopendialog)
    {
        panel = cdopendialog;
    }
}
