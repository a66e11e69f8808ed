package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SessionTimerListener implements ActionListener {
    private PlayerStateEvent playerEvent;
    private MixingHistory history;
    
    SessionTimerListener(MixingHistory history, PlayerStateEvent playerEvent)
    {
        super();
        this.history = history;
        this.playerEvent = playerEvent;
    }

    public final void actionPerformed(ActionEvent arg0)
    {
        Deck player = this.playerEvent.player;
        Track deckTrack = player.currentTrack;

        if (!player.settings.isLoaded() || (deckTrack == null))
        {
            return;
        }

        if (deckTrack.equals(this.playerEvent.payload))
        {
            // create the history entry...
            HistoryEntry entry = new HistoryEntry(this.playerEvent.payload);

            history.addEntry(entry);

            //Check if we add to smart or normal playlist!
            Mixer mixer = Mixer.getInstance();
            Playlist selPlaylist = mixer.tree.getSelectedPlaylist();

            if ((selPlaylist != null) &&
                    selPlaylist.getClass().equals(SmartPlaylist.class))
            {
                Mixer.getInstance().refresh(false, false, new Runnable[0]);
            }
            else
            {
                Mixer.getInstance().table.addTrack(this.playerEvent.payload);
            }
        }
    }

}
