/*
 * Listens to an AddFilesTask started by addTracks, then refreshes the playlist table and reloads
 * the library panel's group when the task finishes.
 */
package solvato;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

final class TrackChangeListener implements PropertyChangeListener {

    private PlaylistPanel owner;
    private Track currentTrack;

    TrackChangeListener(PlaylistPanel owner, Track currentTrack) {
        this.owner = owner;
        this.currentTrack = currentTrack;
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        if (EventUtil.isStateDone(evt)) {
            owner.table.refreshTable();

            // If no track was loaded when the add began, or the playlist now holds exactly one
            // track, the selection is cleared and the player loads its selected track.
            if (currentTrack == null || owner.model.getSize() == 1) {
                owner.table.clearSelection();
                owner.player.loadSelectedTrack();
            }

            MainPanel mp = MainWindow.getInstance().getMainPanel();

            LibraryPanel ap = mp.fileArchivePanel;


            ap.reloadGroup();
        }
    }
}
