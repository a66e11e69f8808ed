/*
 * Button whose press calls syncBpm on its owner.
 */
package solvato;

import java.awt.event.ActionEvent;

public final class SyncButton extends BaseButton {

    public SyncButton(SoundPlayerPanel deck) {
        super(deck, "soundplayer/button[@id='sync']", "sync_bpm", true);
        // The skin path embeds the player id, so each deck loads its own sync skin.
        loadSingleSkin("dualsoundplayer/soundplayer/button[@id='sync" + ownerComponent.getPlayerId() + "']");
    }

    public final void actionPerformed(ActionEvent evt) {
        owner.syncBpm();
    }
}
