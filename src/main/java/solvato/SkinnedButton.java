/*
 * A LabeledCheckBox styled as an image toggle button from a skin XML element looked up by name.
 * loadSkin stores the name, finds the element and passes it to applySkin. applySkin builds an
 * ImageToggleButtonUI with the off and on images plus optional selected and focus images,
 * positions the button, applies the label style and installs the UI. updateUI reruns loadSkin with
 * the stored name.
 */
package solvato;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.jdom.Element;

public class SkinnedButton extends LabeledCheckBox {

    private Logger logger = Logger.getLogger(getClass().getName());
    private String skinName;

    protected Skin2 skin;

    public SkinnedButton() {
        skin = Skin2.getInstance();
    }

    /**
     * Returns false when no skin is loaded or no element matches, hiding the button in the latter
     * case. Otherwise it returns true, even if an exception stopped the setup partway.
     */
    public final boolean loadSkin(String skinName) {
        this.skinName = skinName;
        Element element = skin.findXmlElement(skinName);
        return applySkin(element);
    }

    @Override
    public void updateUI() {
        // Reinstalls the skin UI rather than a look-and-feel default. It is skipped while the skin
        // field is unset during construction.
        if (skin != null) {
            loadSkin(skinName);
        }
    }

    private boolean applySkin(Element element) {
        ImageToggleButtonUI ui = new ImageToggleButtonUI();

        if (skin == null) {
            logger.warning("No skin loaded!");
            return false;
        }

        try {
            if (element == null) {
                // A skin without this element hides the button rather than leaving it with a
                // default look.
                setVisible(false);
                return false;
            }

            setVisible(true);
            Element images = element.getChild("images");

            // load images
            ui.setOffUrl(skin.buildResourceUrl(images.getAttributeValue("off")));
            ui.setOnUrl(skin.buildResourceUrl(images.getAttributeValue("on")));

            String img;
            if ((img = images.getAttributeValue("selected")) != null) {
                ui.setSelectedUrl(skin.buildResourceUrl(img));
            }

            // Rollover is turned on only when a focus image exists, so the focus image can show on
            // hover.
            if ((img = images.getAttributeValue("focus")) != null) {
                ui.setFocusUrl(skin.buildResourceUrl(img));
                setRolloverEnabled(true);
            } else {
                ui.setFocusUrl(null);
                setRolloverEnabled(false);
            }

            // load settings
            Element settings;
            // The settings child is optional; without it the button keeps its current location.
            if ((settings = element.getChild("settings")) != null) {
                setLocation(settings.getAttribute("x").getIntValue(),
                        settings.getAttribute("y").getIntValue());
            }

            // set style of text
            SkinLayout.applyLabelStyle(element, this);

            // update user interface
            setUI(ui);

        } catch (Exception e) {
            // Any failure, such as a missing images child or a non-integer x, is logged with the
            // skin name. The steps after it, including setUI, are skipped.
            logger.log(Level.WARNING, "Skin is corrupt! " + skinName + " -> ", e);
        }

        return true;
    }
}
