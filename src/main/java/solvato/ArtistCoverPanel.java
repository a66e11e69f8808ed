/*
 * Shows two artist cover labels side by side, each starting with a placeholder icon taken from the
 * skin. The skin is read before the labels exist, so that step only loads the two placeholder
 * icons, which are assigned once the labels are built. ArtistCoverImageUpdater later replaces the
 * label icons through the package-visible fields. Columns of fill, preferred, 6 pixels, preferred
 * and fill keep both labels centred with a 6-pixel gap between them.
 */
package solvato;

import info.clearthought.layout.TableLayout;

import java.awt.Image;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.jdom.Element;

public final class ArtistCoverPanel extends JPanel {
    Logger logger;
    /**
     * Holds the scaled image most recently set by an ArtistCoverImageUpdater, or null after a
     * cover is cleared; this one field serves both labels.
     */
    Image coverImage;
    JLabel leftCoverLabel;
    JLabel rightCoverLabel;
    ImageIcon noCover1Icon;
    ImageIcon noCover2Icon;
    private Skin2 skin;
    private String skinPath;

    public ArtistCoverPanel(final DualSoundPlayerPanel dualSoundPlayerPanel) {
        this.logger = Logger.getLogger(this.getClass().getName());
        this.skin = Skin2.getInstance();
        this.loadSkin("dualsoundplayer/middleconsole[@mode='playlists']/panel1/cards/artistcover");
        this.setOpaque(false);
        this.setLayout(new TableLayout(new double[][]{{-1.0, -2.0, 6.0, -2.0, -1.0}, {-1.0}}));
        (this.leftCoverLabel = new JLabel()).setOpaque(false);
        this.add(this.leftCoverLabel, "1,0");
        (this.rightCoverLabel = new JLabel()).setOpaque(false);
        this.add(this.rightCoverLabel, "3,0");
        this.setBorder(BorderFactory.createEmptyBorder(6, 6, 6, 6));
        this.leftCoverLabel.setIcon(this.noCover1Icon);
        this.rightCoverLabel.setIcon(this.noCover2Icon);
    }

    public final void updateUI() {
        super.updateUI();
        // Skipped during JPanel's own constructor call, when skin is still unassigned.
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
        this.logger.info("Skinning ArtistCover...");
        try {
            final Element xmlElement = this.skin.findXmlElement(skinPath);
            if (xmlElement == null) {
                return;
            }
            // Each placeholder is optional: a missing attribute or an unresolvable URL leaves the
            // previous icon in place, which is null at first, so the label then shows no icon.
            final Element images = xmlElement.getChild("images");
            if (images != null) {
                final String noCover1 = images.getAttributeValue("no_cover_1");
                if (noCover1 != null) {
                    final URL noCover1Url = this.skin.buildResourceUrl(noCover1);
                    if (noCover1Url != null) {
                        this.noCover1Icon = new ImageIcon(noCover1Url);
                    }
                }
                final String noCover2 = images.getAttributeValue("no_cover_2");
                if (noCover2 != null) {
                    final URL noCover2Url = this.skin.buildResourceUrl(noCover2);
                    if (noCover2Url != null) {
                        this.noCover2Icon = new ImageIcon(noCover2Url);
                    }
                }
            }
        } catch (Exception ex) {
            this.logger.log(Level.WARNING, "Skin is corrupt! Couldn't load artistcovers settings.", ex);
        }
    }
}
