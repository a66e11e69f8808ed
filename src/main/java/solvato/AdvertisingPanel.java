/*
 * Hosts an advertising info panel inside a transparent panel whose bounds come from the skin. The
 * constructor first reads this card's skin element and copies its bounds onto the panel. Only then
 * does it build the info panel, passing the panel's current width and height, and put it in the
 * centre of a border layout. A look-and-feel change reapplies the bounds from the stored skin
 * path.
 */
package solvato;

import com.solvato.widgets.advertising.InfoPanelSwingXWSNew;
import com.solvato.widgets.advertising.InfoPanel_AC;

import java.awt.BorderLayout;
import java.util.logging.Logger;

import javax.swing.JPanel;

import org.jdom.Element;

public final class AdvertisingPanel extends JPanel {
    InfoPanel_AC infoPanel;
    private Logger logger;
    private Skin2 skin;
    private String skinPath;

    public AdvertisingPanel(final DualSoundPlayerPanel dualSoundPlayerPanel, final int index) {
        this.logger = Logger.getLogger(this.getClass().getName());
        this.skin = Skin2.getInstance();
        this.setOpaque(false);
        this.loadSkin("dualsoundplayer/middleconsole[@mode='playlists']/panel2/cards/adpanel");
        this.setLayout(new BorderLayout());
        this.infoPanel = new InfoPanelSwingXWSNew(dualSoundPlayerPanel, this.getWidth(), this.getHeight());
        this.add(this.infoPanel, "Center");
    }

    /**
     * JPanel's own constructor already calls this before skin and logger are assigned, so the null
     * check keeps loadSkin from running at that point.
     */
    public final void updateUI() {
        super.updateUI();
        if (this.skin != null) {
            this.loadSkin(this.skinPath);
        }
    }

    private void loadSkin(final String skinPath) {
        this.skinPath = skinPath;
        if (this.skin == null) {
            this.logger.warning("No skin loaded!");
            return;
        }
        this.logger.info("Skinning Advertising Panel...");
        final Element xmlElement = this.skin.findXmlElement(skinPath);
        if (xmlElement != null) {
            final WidgetDescriptor widgetDescriptor = new WidgetDescriptor();
            SkinLayout.loadBounds(xmlElement, widgetDescriptor);
            SkinLayout.applyPanelLayout(this, widgetDescriptor);
        }
    }
}
