/*
 * Base for panels whose bounds, background and child layout come from the skin, keeping one
 * settings set for normal mode and one for wait-list mode. On each UI update it resets and reloads
 * the settings from XML. It then applies the set that matches the current wait-list preference to
 * itself and to its content and navigation panels, and calls the subclass hook loadSpecifics.
 * Finally it copies the chosen set's vertical offsets into rows 0 and 2 of the table layout. The
 * child panels and the table layout are left for subclasses to assign, and nothing happens while
 * skin is null.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

import info.clearthought.layout.TableLayout;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JPanel;

import org.jdom.Element;

public abstract class SkinnablePanel extends JPanel {
    protected Logger logger;
    protected DualSoundPlayerPanel dualPlayerPanel;
    protected TableLayout tableLayout;
    protected Skin2 skin;
    protected JPanel contentPanel;
    protected JPanel navigationPanel;
    protected PanelSkinSettings normalLayout;
    protected PanelSkinSettings waitListLayout;
    protected SystemPreferences preferences;

    /**
     * Leaves skin unset, so updateUI and loadPanelSkin do nothing until a subclass assigns it.
     */
    protected SkinnablePanel() {
        this.logger = Logger.getLogger(this.getClass().getName());
        this.normalLayout = new PanelSkinSettings("");
        this.waitListLayout = new PanelSkinSettings("");
        this.preferences = null;
        this.preferences = SystemPreferences.getInstance();
    }

    public SkinnablePanel(final DualSoundPlayerPanel dualPlayerPanel) {
        this.logger = Logger.getLogger(this.getClass().getName());
        this.normalLayout = new PanelSkinSettings("");
        this.waitListLayout = new PanelSkinSettings("");
        this.preferences = null;
        this.preferences = SystemPreferences.getInstance();
        this.dualPlayerPanel = dualPlayerPanel;
        this.skin = Skin2.getInstance();
    }

    /**
     * When the current layout is hidden, the method returns early and the children keep their
     * earlier bounds.
     */
    protected void applyLayout() {
        final PanelSkinSettings currentLayout = this.getCurrentLayout();
        this.setVisible(currentLayout.visible);
        if (!currentLayout.visible) {
            return;
        }
        SkinLayout.applyPanelLayout(this, currentLayout);
        if (this.contentPanel != null) {
            SkinLayout.applyPanelLayout(this.contentPanel, currentLayout.contentState);
        }
        if (this.navigationPanel != null) {
            SkinLayout.applyPanelLayout(this.navigationPanel, currentLayout.navigationState);
        }
    }

    public void updateUI() {
        super.updateUI();
        if (this.skin != null) {
            // UM25 mode reloads both layouts; otherwise only the normal one is reloaded, and the
            // wait-list settings keep whatever state they had.
            if (this.preferences.isUM25()) {
                this.normalLayout.reset();
                this.waitListLayout.reset();
                this.loadPanelSkin(this.normalLayout);
                this.loadPanelSkin(this.waitListLayout);
            } else {
                this.normalLayout.reset();
                this.loadPanelSkin(this.normalLayout);
            }
            this.applyLayout();
            this.loadSpecifics();
            // The rows are set from the same layout that getCurrentLayout picks, after
            // loadSpecifics has run.
            if (this.tableLayout != null) {
                if (this.preferences.isWaitListMode()) {
                    this.tableLayout.setRow(0, this.waitListLayout.navigationOffsetY);
                    this.tableLayout.setRow(2, this.waitListLayout.contentOffsetY);
                } else {
                    this.tableLayout.setRow(0, this.normalLayout.navigationOffsetY);
                    this.tableLayout.setRow(2, this.normalLayout.contentOffsetY);
                }
            }
        }
    }

    protected final PanelSkinSettings getCurrentLayout() {
        if (this.preferences.isWaitListMode()) {
            return this.waitListLayout;
        }
        return this.normalLayout;
    }

    protected abstract void loadSpecifics();

    public void loadPanelSkin(final PanelSkinSettings panelSkinSettings) {
        this.logger.info("Skinning " + panelSkinSettings.xmlPath);
        if (this.skin == null) {
            this.logger.warning("No skin loaded!");
            return;
        }
        try {
            final Element xmlElement = this.skin.findXmlElement(panelSkinSettings.xmlPath);
            // A skin with no element at this path hides the panel on the next applyLayout instead
            // of failing.
            if (xmlElement == null) {
                panelSkinSettings.visible = false;
                return;
            }
            panelSkinSettings.visible = true;
            SkinLayout.loadBounds(xmlElement, panelSkinSettings);
            SkinLayout.readBackground(xmlElement, panelSkinSettings);
            // A missing settings child makes both reads below throw a NullPointerException that is
            // swallowed, so the offsets keep their earlier values.
            final Element settings = xmlElement.getChild("settings");
            // Both offsets are optional
            try {
                panelSkinSettings.navigationOffsetY = settings.getAttribute("navigation_panel_offset_y").getIntValue();
            } catch (Exception ex) {
            }
            try {
                panelSkinSettings.contentOffsetY = settings.getAttribute("content_panel_offset_y").getIntValue();
            } catch (Exception ex) {
            }
            final Element navi = xmlElement.getChild("navi");
            if (navi != null) {
                SkinLayout.loadBounds(navi, panelSkinSettings.navigationState);
                SkinLayout.readBackground(navi, panelSkinSettings.navigationState);
                final Element naviSettings = navi.getChild("settings");
                if (naviSettings != null) {
                    final String orientation = naviSettings.getAttributeValue("orientation");
                    // Only the exact text vertical gives layout mode 1, and any other or absent
                    // orientation gives 0; without a navi settings element the mode is left
                    // unchanged.
                    if (orientation != null && orientation.equals("vertical")) {
                        panelSkinSettings.layoutMode = 1;
                    } else {
                        panelSkinSettings.layoutMode = 0;
                    }
                }
            }
            final Element cards = xmlElement.getChild("cards");
            if (cards != null) {
                SkinLayout.loadBounds(cards, panelSkinSettings.contentState);
                SkinLayout.readBackground(cards, panelSkinSettings.contentState);
            }
        } catch (Exception ex) {
            this.logger.log(Level.WARNING, "Skin is corrupt! Couldn't load panel settings.", ex);
        }
    }
}
