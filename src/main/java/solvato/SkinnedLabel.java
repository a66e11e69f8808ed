/*
 * An anti-aliased label whose position, size, colours and font size come from a skin XML element
 * found by name and id. The label is hidden when no element matches. The constructor attaches a
 * drag mover and makes the label transparent and non-focusable. updateUI reapplies the skin with
 * the stored name and id.
 */
package solvato;

import java.awt.Color;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.jdom.Attribute;
import org.jdom.DataConversionException;
import org.jdom.Element;

/**
 * A skin (anti aliased) label
 *
 */
public final class SkinnedLabel extends AntialiasedLabel {

    private Logger logger = Logger.getLogger(this.getClass().getName());
    private Skin2 skin;
    private String skinName;
    private String skinId;

    public SkinnedLabel() {
        skin = Skin2.getInstance();
        // The mover is registered once here, so it is present whether or not a skin is ever
        // applied.
        AltDragMover mover = new AltDragMover(this);
        addMouseListener(mover);
        addMouseMotionListener(mover);

        setOpaque(false);
        setFocusable(false);
    }

    public final void applySkin(String skinName, String skinId) {
        this.skinName = skinName;
        this.skinId = skinId;

        if (skin == null) {
            logger.warning("No skin loaded!");
            return;
        }

        // apply details
        try {
            Element element;
            // A missing element hides the label; a later applySkin that finds one shows it again.
            if ((element = skin.findElementWithId(skinName, skinId)) == null) {
                setVisible(false);
                return;
            }

            setVisible(true);

            // apply skin properties
            Element settings = element.getChild("settings");
            String idx = "";

            // location
            setLocation(settings.getAttribute("x" + idx).getIntValue(),
                    settings.getAttribute("y" + idx).getIntValue());

            // size
            setSize(settings.getAttribute("width").getIntValue(),
                    settings.getAttribute("height").getIntValue());

            // color
            String color;
            if ((color = settings.getAttributeValue("color")) != null) {
                // Color.decode accepts values such as "#FF8000". A malformed colour raises
                // NumberFormatException, which the DataConversionException handler below does not
                // catch.
                setForeground(Color.decode(color));
            }
            if ((color = settings.getAttributeValue("bgcolor")) != null) {
                setBackground(Color.decode(color));
            }

            // font size
            Attribute fontSize;
            if ((fontSize = settings.getAttribute("fontsize")) != null) {
                // The font is the shared header font at the given size, so fontsize="14" gives a
                // 14-point version of it.
                setFont(SkinManager.getInstance().headerFont.deriveFont(fontSize.getFloatValue()));
            }

        } catch (DataConversionException e) {
            // Settings applied before the failing attribute, such as location and size, stay in
            // effect.
            logger.log(Level.WARNING, "Skin is corrupt! " + skinName + "-" + skinId + " -> ", e);
        }
    }

    @Override
    public final void updateUI() {
        super.updateUI();

        // Skipped while the skin field is unset during construction.
        if (skin != null) {
            applySkin(skinName, skinId);
        }
    }
}
