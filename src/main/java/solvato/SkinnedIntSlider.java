/*
 * An integer RangedSlider configured from a skin XML element looked up by name, with a mouse-wheel
 * handler attached from construction. loadSkin builds an ImageSliderUI, either the configured
 * class or TickSliderUI, then sets track and thumb modes, images, location, size and orientation
 * and installs the UI. updateUI reruns loadSkin with the stored name. The tooltip shows the value
 * and cached shortcut text unless disableValueTooltip has been called.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelListener;
import java.lang.reflect.Constructor;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JSlider;
import javax.swing.KeyStroke;

import org.jdom.DataConversionException;
import org.jdom.Element;

/**
 * A slider to use with a skin.xml file. Automatically binds mouse-wheel actions to the slider.
 */
public abstract class SkinnedIntSlider extends RangedSlider implements Resettable, PanelActions {

    /**
     * Fetched in the constructor after the superclass has been built, so earlier updateUI calls
     * find it null and skip loadSkin.
     */
    protected Skin2 skin;
    protected String skinName;
    protected Logger logger;
    /**
     * Built once by getLabel and never cleared.
     */
    private String shortcutText;

    /** system preferences */
    protected SystemPreferences preferences = SystemPreferences.getInstance();

    /**
     * Added once in the constructor, independent of any skin.
     */
    private MouseWheelListener wheelListener2;

    /** controls whether the value tooltip is shown. */
    private boolean valueTooltipEnabled = true;
    /**
     * Registered on the first loadSkin that finds an element, and only once thereafter.
     */
    private AltDragMover mouseHandler;

    /**
     * Defaults to a range of 0 to 100.
     */
    public SkinnedIntSlider(Player player) {
        this(player, 0, 100);
    }

    /** Turns off the value tooltip; the argument is not used. */
    public final void disableValueTooltip(boolean unused) {
        this.valueTooltipEnabled = false;
    }

    public SkinnedIntSlider(Player player, int lower, int upper) {
        setMinimum(lower);
        setMaximum(upper);

        logger = Logger.getLogger(this.getClass().getName());
        skin = Skin2.getInstance();

        setFocusable(false);
        setOpaque(false);

        // register mouse wheel listener
        wheelListener2 = new WheelHandler(this);
        addMouseWheelListener(wheelListener2);
    }

    public void loadSkin(String skinName) {
        this.skinName = skinName;

        if (skin == null) {
            logger.warning("No skin loaded!");
            return;
        }

        // apply details
        try {
            ImageSliderUI ui = null;
            Element element;
            // With no matching element this returns from the whole method, so the drag handler is
            // not registered either.
            if ((element = skin.findXmlElement(skinName)) == null) return;

            Element settings = element.getChild("settings");

            String clazz;
            // A configured UI class that cannot be loaded or built is logged by message only and
            // replaced with TickSliderUI.
            if ((clazz = settings.getAttributeValue("class")) != null && !clazz.equals("")) {
                try {
                    Class<?> eq = Class.forName(clazz);
                    Constructor<?> constructor = eq.getConstructor(JSlider.class);
                    ui = (ImageSliderUI) constructor.newInstance(this);
                } catch (Exception e) {
                    logger.warning(e.getMessage());
                    ui = new TickSliderUI(this);
                }
            } else {
                ui = new TickSliderUI(this);
            }

            // location
            setLocation(settings.getAttribute("x").getIntValue(),
                    settings.getAttribute("y").getIntValue());

            // track
            Element track = element.getChild("track");
            String mode = track.getAttributeValue("mode");
            // Only "paint" fixes the size from the settings. "images" uses normal and focus track
            // images, with no "on" image here, and unknown modes paint without resizing.
            if (mode.equals("paint")) {
                ui.trackMode = "paint";
                // size
                setSize(settings.getAttribute("width").getIntValue(),
                        settings.getAttribute("height").getIntValue());
                setMinimumSize(getSize());
                setMaximumSize(getSize());
                setPreferredSize(getSize());
            } else if (mode.equals("images")) {
                ui.trackMode = "images";
                Element images = track.getChild("images");
                ui.setTrackUrl(skin.buildResourceUrl(images.getAttributeValue("normal")));
                ui.setTrackFocusUrl(skin.buildResourceUrl(images.getAttributeValue("focus")));
            } else {
                ui.trackMode = "paint";
            }

            // thumb
            Element thumb = element.getChild("thumb");
            String mode2 = thumb.getAttributeValue("mode");
            if (mode2.equals("paint")) {
                ui.thumbMode = "paint";
            } else if (mode2.equals("images")) {
                ui.thumbMode = "images";
                Element images = thumb.getChild("images");
                ui.setThumbUrl(skin.buildResourceUrl(images.getAttributeValue("normal")));
                ui.setThumbFocusUrl(skin.buildResourceUrl(images.getAttributeValue("focus")));
            } else {
                ui.thumbMode = "paint";
            }

            String orientation;
            // A missing or non-"horizontal" orientation gives a vertical slider.
            if ((orientation = settings.getAttributeValue("orientation")) != null && orientation.equals("horizontal")) {
                setOrientation(JSlider.HORIZONTAL);
            } else {
                setOrientation(JSlider.VERTICAL);
            }

            // update user interface
            setUI(ui);

        } catch (DataConversionException e) {
            logger.log(Level.WARNING, "", e);
        }

        // register default mouse handlers
        if (mouseHandler == null) {
            mouseHandler = new AltDragMover(this);
            addMouseListener(mouseHandler);
            addMouseMotionListener(mouseHandler);
        }
    }

    @Override
    public void updateUI() {
        super.updateUI();

        if (skin != null) {
            loadSkin(skinName);
        }
    }

    // # Resettable #

    /** Resets this slider to the half position. */
    @Override
    public void reset2() {
        // Sets the value to half of getRangeSize().
        setValue(getRangeSize() / 2);
    }

    /** Builds the shortcut text shown in the tooltip. */
    public final String getLabel() {
        // Both lookups pass a null key name. A found stroke becomes modifiers plus "+" plus the
        // key text, and a second found stroke is appended after " / ". The result is cached once
        // it is non-null.
        if (shortcutText == null) {
            // read value
            KeyStroke stroke;
            if ((stroke = ShortcutManager.getInstance().findKeyStroke((String) null)) != null) {
                String key = KeyEvent.getKeyText(stroke.getKeyCode());
                String mod = KeyEvent.getKeyModifiersText(stroke.getModifiers());
                if (mod.length() > 0) mod += "+";
                shortcutText = mod + key;
            }
            if ((stroke = ShortcutManager.getInstance().findKeyStroke((String) null)) != null) {
                String key = KeyEvent.getKeyText(stroke.getKeyCode());
                String mod = KeyEvent.getKeyModifiersText(stroke.getModifiers());
                if (mod.length() > 0) mod += "+";
                shortcutText += " / " + mod + key;
            }
        }
        return shortcutText;
    }

    @Override
    public String getToolTipText() {
        // only make tooltip available if we have wheel enabled

        if (valueTooltipEnabled) {
            if (shortcutText == null) {
                getLabel();
            }
            return getValue() + " (" + shortcutText + ")";
        } else {
            return super.getToolTipText();
        }
    }

    @Override
    public Point getToolTipLocation(MouseEvent event) {
        return super.getToolTipLocation(event);
    }
}
