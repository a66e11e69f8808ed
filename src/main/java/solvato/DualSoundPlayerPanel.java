/*
 * Singleton panel that holds the two sound players and the console between them, and that
 * highlights one player in response to player events. The constructor creates both players and
 * reports progress on the splash screen, then arranges the children in an absolute layout. In the
 * default mode the first player, the console and the second player are placed left to right. In
 * UM25 mode the console's cover, info and extra panels and each player's playlist panel are added
 * as separate children. It then saves the mixing session, registers itself for player state events
 * and, in the default mode only, sizes itself from the skin.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

import java.awt.Dimension;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JPanel;

import org.jdom.Element;

public final class DualSoundPlayerPanel extends JPanel implements PlayerStateListener {
    public static DualSoundPlayerPanel instance;
    public ComponentPanel firstPanel;
    public MiddleConsolePanel consolePanel;
    public MiddleConsolePanel2 secondPanel;
    public MiddleConsolePanel3 thirdPanel;
    public SoundPlayerPanel firstPlayer;
    public SoundPlayerPanel secondPlayer;
    Logger logger = Logger.getLogger(getClass().getName());
    private Skin2 skin;
    private SystemPreferences preferences;
    private PlaylistPanel firstPlayerButtons;
    private PlaylistPanel secondPlayerButtons;

    /**
     * Lazily creates the only instance; the method is synchronized so that concurrent first calls
     * build a single panel. The first call is heavy, because it creates the players and updates
     * the splash screen.
     */
    public static synchronized DualSoundPlayerPanel getInstance() {
        if (DualSoundPlayerPanel.instance == null) {
            DualSoundPlayerPanel.instance = new DualSoundPlayerPanel();
        }
        return DualSoundPlayerPanel.instance;
    }

    private DualSoundPlayerPanel() {
        this.preferences = SystemPreferences.getInstance();
        this.skin = Skin2.getInstance();
        if (this.preferences.isUM25()) {
            new BackgroundPanelUI();
            new BackgroundPanelUI();
        }
        SplashScreen.getInstance().setProgress(77, "Creating SoundPlayer 1...");
        this.firstPlayer = new SoundPlayerPanel(this, ModelFactory.getInstance().createPlayer());
        SplashScreen.getInstance().setProgress(78, "Creating SoundPlayer 2...");
        this.secondPlayer = new SoundPlayerPanel(this, ModelFactory.getInstance().createPlayer());
        SplashScreen.getInstance().setProgress(79, "Creating DualSoundPlayer...");
        if (!this.preferences.isUM25()) {
            this.setLayout(null);
            this.setFocusable(false);
            this.firstPlayer.setLocation(0, 0);
            this.add(this.firstPlayer);
            this.add(this.secondPlayer);
            this.consolePanel = new MiddleConsolePanel(this);
            // The console starts where the first player ends and the second player starts where
            // the console ends, so both widths must already be final when these positions are
            // read.
            this.consolePanel.setLocation(this.firstPlayer.getWidth(), 0);
            this.add(this.consolePanel);
            this.secondPlayer.setLocation(this.consolePanel.getX() + this.consolePanel.getWidth(), 0);
        } else {
            this.setLayout(null);
            this.setFocusable(false);
            this.add(this.firstPlayer);
            this.add(this.secondPlayer);
            this.consolePanel = new MiddleConsolePanel(this);
            this.firstPanel = this.consolePanel.coverPanel;
            this.add(this.firstPanel);
            this.secondPanel = this.consolePanel.infoPanel;
            this.add(this.secondPanel);
            this.thirdPanel = this.consolePanel.extraPanel;
            this.add(this.thirdPanel);
            this.firstPlayerButtons = this.firstPlayer.playlist;
            this.add(this.firstPlayerButtons);
            this.secondPlayerButtons = this.secondPlayer.playlist;
            this.add(this.secondPlayerButtons);
        }
        MixingHistory.getInstance().saveCurrentSession();
        PlayerStateNotifier.getInstance().addListener(this);
        this.applySkin();
    }

    private void applySkin() {
        // Only the default mode takes its size from the skin; in UM25 mode this method does
        // nothing.
        if (!this.preferences.isUM25()) {
            if (this.skin == null) {
                this.logger.warning("No skin loaded!");
                return;
            }
            this.logger.info("Skinning DualSoundPlayer...");
            try {
                final Element playerElement = this.skin.findElement("dualsoundplayer");
                if (playerElement != null) {
                    final Element settings = playerElement.getChild("settings");
                    if (settings != null) {
                        final String widthValue = settings.getAttributeValue("width");
                        final String heightValue = settings.getAttributeValue("height");
                        if (widthValue != null && heightValue != null) {
                            // Integer.valueOf throws on non-numeric text; the catch logs it, and
                            // the size is left unchanged.
                            final int width = Integer.valueOf(widthValue);
                            final int height = Integer.valueOf(heightValue);
                            // The same size is set as current, preferred, minimum and maximum, so
                            // layout managers cannot resize the panel.
                            final Dimension size = new Dimension(width, height);
                            this.setSize(size);
                            this.setPreferredSize(size);
                            this.setMaximumSize(size);
                            this.setMinimumSize(size);
                        }
                    }
                }
            } catch (Exception ex) {
                this.logger.log(Level.WARNING, "Skin is corrupt! Couldn't load dualsounplayer settings.", ex);
            }
        }
    }

    /**
     * Numbering starts at 1; any number other than 1 or 2 yields null.
     */
    public final SoundPlayerPanel getPlayer(final int playerNumber) {
        if (playerNumber == 1) {
            return this.firstPlayer;
        }
        if (playerNumber == 2) {
            return this.secondPlayer;
        }
        return null;
    }

    public final SoundPlayerPanel getIdlePlayer() {
        // The second player is chosen once the fader is past its middle
        final double value = AppContext.getInstance().midSection.primaryPanel.getValue();
        // With a maximum of 100, a value of 60 picks the second player, while exactly 50 still
        // picks the first because the test is strictly greater.
        if (value > AppContext.getInstance().midSection.primaryPanel.getMaximum() / 2.0) {
            return this.secondPlayer;
        }
        return this.firstPlayer;
    }

    /**
     * Any argument that is not the first player, including null or an unrelated panel, maps to the
     * first player.
     */
    public final SoundPlayerPanel getOtherPlayer(final BaseValuePanel baseValuePanel) {
        if (baseValuePanel == this.firstPlayer) {
            return this.secondPlayer;
        }
        return this.firstPlayer;
    }

    @Override
    public final void updateUI() {
        super.updateUI();
        if (this.skin != null) {
            this.applySkin();
        }
    }

    public final void playerStateChanged(final PlayerEvent playerEvent) {
        // Event 8 highlights the first player and event 7 the second, but only while the fader is
        // off centre; at centre both highlights are cleared. Other event ids change nothing.
        if (playerEvent.eventId == 8) {
            if (AppContext.getInstance().midSection.primaryPanel.isAtCenter()) {
                this.firstPlayer.setLoadingHighlight(false);
                this.secondPlayer.setLoadingHighlight(false);
            } else {
                this.firstPlayer.setLoadingHighlight(true);
                this.secondPlayer.setLoadingHighlight(false);
            }
        } else if (playerEvent.eventId == 7) {
            if (AppContext.getInstance().midSection.primaryPanel.isAtCenter()) {
                this.firstPlayer.setLoadingHighlight(false);
                this.secondPlayer.setLoadingHighlight(false);
            } else {
                this.firstPlayer.setLoadingHighlight(false);
                this.secondPlayer.setLoadingHighlight(true);
            }
        }
    }
}
