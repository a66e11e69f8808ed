/*
 * Places the seek bar of one sound player on a skinned background. loadSkin replaces the current
 * UI with a BackgroundPanelUI whose image and location come from the skin entries for this
 * player's id. It hides the panel when the skin has no barsearchpanel element. With the null
 * layout, the fader stays at the location its own skin code sets.
 */
package solvato;

import java.awt.Color;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JPanel;

import org.jdom.Element;

/**
 * Skinned panel holding the {@link BarSearchFader} of a sound player.
 */
public final class BarSearchPanel extends JPanel {

    BarSearchFader searchFader;

    /**
     * The player panel this panel belongs to.
     */
    private SoundPlayerPanel player;

    /**
     * The current skin
     */
    private Skin2 skin;

    private BackgroundPanelUI backgroundUi;

    /**
     * The logger
     */
    private Logger logger = Logger.getLogger(this.getClass().getName());

    Color backgroundColor;

    public BarSearchPanel(SoundPlayerPanel player) {
        this.player = player;
        skin = Skin2.getInstance();
        setOpaque(false);
        setLayout(null);
        searchFader = new BarSearchFader(player);
        this.add(searchFader);
        loadSkin();
    }

    /**
     * JPanel's constructor calls updateUI before this class's fields are initialized, so the check
     * keeps loadSkin from running with a null skin and logger.
     */
    public void updateUI() {
        if (skin!=null) {
            loadSkin();
        }
    }

    private void loadSkin() {
        if (skin==null) {
            logger.warning("No skin loaded!");
            return;
        }
        logger.fine("Skinning BarSearchPanel...");
        // The old UI is uninstalled before the new background UI is built and installed.
        if (this.getUI()!=null) {
            this.getUI().uninstallUI(this);
        }
        backgroundUi = new BackgroundPanelUI();
        try {
            Element barSearchPanel = skin.findXmlElement("dualsoundplayer/soundplayer/barsearchpanel");
            if (barSearchPanel==null) {
                setVisible(false);
                return;
            }
            Element background = barSearchPanel.getChild("background");
            // The image attribute is keyed by player id, e.g. img1_off for player 1; the panel's
            // own size is not set here.
            backgroundUi.backgroundUrl = skin.buildResourceUrl(background.getAttributeValue("img" + player.settings.getPlayerId()+"_off"));
            this.setUI(backgroundUi);

            Element settings = barSearchPanel.getChild("settings");
            this.setLocation(settings.getAttribute("x"+player.settings.getPlayerId()).getIntValue(), settings.getAttribute("y"+player.settings.getPlayerId()).getIntValue());

        } catch (Exception e) {
            logger.log(Level.WARNING, "Skin is corrupt! Couldn't background image for barsearchpanel.",e);
            return;
        }
    }



}
