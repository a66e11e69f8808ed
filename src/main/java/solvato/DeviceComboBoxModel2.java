/*
 * Combo box model that ignores DefaultComboBoxModel's own storage and reads size, elements and
 * removals straight from the dialog's cdTracks list, which is the only store.
 */
package solvato;

import javax.swing.DefaultComboBoxModel;

final class DeviceComboBoxModel2 extends DefaultComboBoxModel
{
    private CdOpenDialog panel;

    public final Object getElementAt( int i )
    {
        return panel.cdTracks.get( i );
    }

    public final void removeElementAt( int i )
    {
        panel.cdTracks.remove( i );
    }

    public final int getSize()
    {
        return panel.cdTracks.size();
    }

    DeviceComboBoxModel2(CdOpenDialog cdopendialog)
    {
        super();
        panel = cdopendialog;
    }
}
