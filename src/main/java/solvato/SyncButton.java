package solvato;

import java.awt.event.ActionEvent;

public final class SyncButton extends TransportButton {

    public SyncButton(Deck deck) {
        super(deck, "soundplayer/button[@id='sync']", "sync_bpm", true);
        registerAltButton("dualsoundplayer/soundplayer/button[@id='sync" + player.getPlayerNumber() + "']");
    }

    public final void actionPerformed(ActionEvent evt) {
        owner.syncBpm();
    }
}
