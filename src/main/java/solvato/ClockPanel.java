/*
 * Builds a transparent panel that centres a MixerEngine and styles itself from an XML skin node.
 * The constructor loads one fixed skin path. updateUI reloads the last stored path, so a
 * look-and-feel change reapplies the background image and bounds. Size queries that pass a
 * Dimension return the parent panel's current size.
 */
package solvato;

import info.clearthought.layout.TableLayout;

import java.awt.Dimension;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JPanel;

import org.jdom.Element;

public final class ClockPanel extends JPanel {
    private MixerEngine clock;
    private Logger logger;
    private JPanel parentPanel;
    private Skin2 skin;
    private String skinPath;

    public ClockPanel(final JPanel parentPanel, final int index) {
        this.logger = Logger.getLogger(this.getClass().getName());
        this.parentPanel = parentPanel;
        this.skin = Skin2.getInstance();
        this.setOpaque(false);
        // In TableLayout, -1.0 is FILL and -2.0 is PREFERRED. The outer rows and columns share the
        // leftover space, which centres cell "1,1" at the clock's preferred size.
        this.setLayout(new TableLayout(new double[][]{{-1.0, -2.0, -1.0}, {-1.0, -2.0, -1.0}}));
        if (this.clock == null) {
            this.add(this.clock = new MixerEngine(), "1,1");
        }
        this.clock.setVisible(true);
        this.loadSkin("dualsoundplayer/middleconsole[@mode='playlists']/panel1/cards/clock");
    }

    public final Dimension getSize(final Dimension dimension) {
        return this.parentPanel.getSize();
    }

    /**
     * JPanel's constructor calls updateUI before skin is assigned, so the null check skips
     * skinning during super construction.
     */
    public final void updateUI() {
        super.updateUI();
        if (this.skin != null) {
            this.loadSkin(this.skinPath);
        }
    }

    private void loadSkin(final String skinPath) {
        if (skinPath == null) {
            return;
        }
        // The path is stored before the skin check so that a later updateUI can retry the same
        // path.
        this.skinPath = skinPath;
        if (this.skin == null) {
            this.logger.warning("No skin loaded!");
            return;
        }
        this.logger.info("Skinning Clock Panel...");
        final BackgroundPanelUI backgroundUI = new BackgroundPanelUI();
        try {
            final Element xmlElement = this.skin.findXmlElement(skinPath);
            final Element background = xmlElement.getChild("background");
            if (background != null) {
                final String imagePath = background.getAttributeValue("img");
                if (imagePath != null) {
                    backgroundUI.backgroundUrl = this.skin.buildResourceUrl(imagePath);
                    this.setUI(backgroundUI);
                }
            }
            final Element settings = xmlElement.getChild("settings");
            // A missing settings element or attribute throws here. The catch only logs it, so an
            // already applied background stays while the bounds remain unchanged.
            this.setLocation(settings.getAttribute("x").getIntValue(), settings.getAttribute("y").getIntValue());
            this.setSize(settings.getAttribute("width").getIntValue(), settings.getAttribute("height").getIntValue());
        } catch (Exception ex) {
            this.logger.log(Level.WARNING, "Skin is corrupt! Couldn't load panel settings.", ex);
        }
    }
}
