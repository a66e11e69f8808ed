/*
 * Button that, outside dual mode, clears the AutoMix cancel flag that AutoDjLoadTask checks and
 * then calls updateDecks(true). In dual mode a click does nothing here. The dual flag also picks
 * which skin element is loaded.
 */
package solvato;

import java.awt.event.ActionEvent;

import javax.swing.DefaultButtonModel;

/**
 * The <b>NextSong button</b> tells the {@link AutoMixController} to switch to the next track.
 */
public final class NextSongButton extends BaseButton {

    private boolean dualMode;

    /**
     * Static, so all NextSongButtons share one model and its pressed and armed state.
     */
    private static DefaultButtonModel buttonModel = new DefaultButtonModel();

    public NextSongButton(FadingCardPanel fadingCardPanel, boolean dualMode) {
        super("mixer,b_next", "playNextSong");
        this.dualMode = dualMode;
        setModel(buttonModel);
        if (dualMode) {
            loadSingleSkin("dualsoundplayer/middleconsole[@mode='playlists']/panel2/cards/fadingpanel/button[@id='next']");
        } else {
            loadSingleSkin("mixer/switchable_panel/fadingpanel/button[@id='next']");
        }
    }

    public void actionPerformed(ActionEvent event) {
        if (!dualMode) {
            AutoMixController.getInstance().setCancelFlag(Boolean.valueOf(false));
            AutoMixController.getInstance().updateDecks(true);
        }
    }
}
