/*
 * Icon button in the playlist panel that opens a fresh AddFileMenu popup just above itself when
 * clicked. It hides itself in wait-list mode, and it exposes its panel to the menu so the menu's
 * actions can add tracks to that panel.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

/**
 * This is a Button used to add files to the playlist
 */
public final class AddFileButton extends IconButton implements ActionListener {

    /**
     * This field is package-visible because AddFileMenu reaches the playlist through
     * fileButton.panel.
     */
    PlaylistPanel panel;

    /**
     * Creates a new instance of AddFileButton
     *
     * @param panel
     */
    public AddFileButton(PlaylistPanel panel) {
        super(panel.player.settings, "soundplayer,playlist,b_add_file", "p" + panel.player.settings.getPlayerId() + "_add_file");
        this.setText("");
        this.panel = panel;
        this.loadSingleSkin("dualsoundplayer/soundplayer/button[@id='add_file']");
        this.addActionListener(this);
    }

    @Override
    public final void updateUI() {
        super.updateUI();

        if (SystemPreferences.getInstance().isWaitListMode()) {
            this.setVisible(false);
        } else {
            this.setVisible(this.isVisible());
        }
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        AddFileMenu menu = new AddFileMenu(this);

        // The button's screen position is converted into panel coordinates, and the menu's height
        // is subtracted so the menu opens upward. For example, a button at y=300 in the panel with
        // a 60-pixel menu puts the menu's top at 240, so its bottom edge meets the button's top.
        Point local = this.getLocationOnScreen();
        SwingUtilities.convertPointFromScreen(local, this.panel);
        menu.show(panel, (int) local.getX(), (int) local.getY() - menu.getPreferredSize().height);
    }
}
