/*
 * Runs when the history timer fires. It adds the event's track to the current session only if the
 * event's player is still playing that same track. It then refreshes the library view when a
 * mixing session is the selected group, and otherwise updates that track's row in the library
 * table.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SessionTimerListener implements ActionListener {
    private PlayerEvent playerEvent;
    private MixingHistory history;
    
    SessionTimerListener(MixingHistory history, PlayerEvent playerEvent)
    {
        super();
        this.history = history;
        this.playerEvent = playerEvent;
    }

    public final void actionPerformed(ActionEvent arg0)
    {
        SoundPlayerPanel player = this.playerEvent.player;
        Track deckTrack = player.currentTrack;

        // When the engine has stopped or the deck is empty, nothing is recorded.
        if (!player.settings.isEnginePlaying() || (deckTrack == null))
        {
            return;
        }

        // A different track on the deck means the event's track was replaced before the delay
        // ended, so it is not recorded.
        if (deckTrack.equals(this.playerEvent.payload))
        {
            // create the history entry...
            HistoryEntry entry = new HistoryEntry(this.playerEvent.payload);

            history.addEntry(entry);

            //Check if we add to smart or normal playlist!
            LibraryPanel mixer = LibraryPanel.getInstance();
            FolderNode selPlaylist = mixer.tree.getSelectedGroup();

            // An exact class match, so a subclass of MixingSession takes the else branch.
            if ((selPlaylist != null) &&
                    selPlaylist.getClass().equals(MixingSession.class))
            {
                LibraryPanel.getInstance().refresh(false, false, new Runnable[0]);
            }
            else
            {
                LibraryPanel.getInstance().table.updateTrack(this.playerEvent.payload);
            }
        }
    }

}
