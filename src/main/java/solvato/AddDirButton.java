/*
 * Icon button in the playlist panel that calls the panel's addFiles() when clicked and stays
 * hidden while the system preferences are in wait-list mode.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * This is a Button used to add a directory to the playlist
 */
public final class AddDirButton extends IconButton implements ActionListener {

    private PlaylistPanel panel;

    /**
     * Creates a new instance of AddDirButton
     *
     * @param panel
     */
    public AddDirButton(PlaylistPanel panel) {
        // The settings object and player id both come through panel.player, so the panel and its
        // player must already exist when the button is built.
        super(panel.player.settings, "soundplayer,playlist,b_add_dir", "p" + panel.player.settings.getPlayerId() + "_add_dir");
        this.panel = panel;
        this.setOpaque(false);
        this.setText("");
        this.loadSingleSkin("dualsoundplayer/soundplayer/button[@id='add_dir']");
        this.addActionListener(this);
    }

    @Override
    public final void updateUI() {
        super.updateUI();

        // This runs on every look-and-feel update, so wait-list mode forces the button hidden;
        // otherwise its current visibility is kept.
        if (SystemPreferences.getInstance().isWaitListMode()) {
            this.setVisible(false);
        } else {
            this.setVisible(this.isVisible());
        }
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        this.panel.addFiles();
    }
}
