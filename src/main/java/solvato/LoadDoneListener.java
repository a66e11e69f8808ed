/*
 * Waits for a FileLoadTask's add to finish, then refreshes the owning playlist table and reloads
 * the library panel's group.
 */
package solvato;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

final class LoadDoneListener implements PropertyChangeListener {
    private FileLoadTask owner;
    LoadDoneListener(FileLoadTask owner) {
        this.owner=owner;
    
    }
    

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
     if (EventUtil.isStateDone(evt)) {

                owner.owner.table.refreshTable();

                // With exactly one track in the playlist after the load, the selection is cleared
                // and the player loads its selected track.
                if (owner.owner.model.getSize() == 1) {
                    owner.owner.table.clearSelection();
                    owner.owner.player.loadSelectedTrack();
                }

                MainPanel mp = MainWindow.getInstance().getMainPanel();

                LibraryPanel ap = mp.fileArchivePanel;
                ap.reloadGroup();

            }
     
    }
    
}
