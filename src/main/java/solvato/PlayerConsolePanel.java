/*
 * Centres the shared playlist FadingPanel in a 3x3 table layout: the outer rows and columns fill
 * the remaining space and the middle cell takes the panel's preferred size.
 */
package solvato;

import info.clearthought.layout.TableLayout;

import java.util.logging.Logger;

import javax.swing.JPanel;

public final class PlayerConsolePanel extends JPanel {
    FadingPanel playerPanel;

    public PlayerConsolePanel(final DualSoundPlayerPanel dualSoundPlayerPanel) {
        Logger.getLogger(this.getClass().getName());
        Skin2.getInstance();
        this.setOpaque(false);
        this.setLayout(new TableLayout(new double[][]{{-1.0, -2.0, -1.0}, {-1.0, -2.0, -1.0}}));
        this.playerPanel = FadingPanel.getPlaylistInstance();
        this.add(this.playerPanel, "1,1");
    }
}
