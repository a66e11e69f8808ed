/*
 * A ScaledSlider whose look, position and orientation come from a skin XML element, and whose
 * tooltip lists its keyboard shortcuts. applySkin finds the element by skin name and id and builds
 * an ImageSliderUI, either the class named in the settings or TickSliderUI. It fills in the track
 * and thumb modes and image URLs, sets location, size and orientation, then installs the UI.
 * updateUI reruns applySkin with the stored name and id, so a UI refresh keeps the skin. getLabel
 * builds and caches the shortcut text from two per-player key names, and getToolTipText puts it
 * after the current value.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.lang.reflect.Constructor;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JSlider;
import javax.swing.KeyStroke;

import org.jdom.DataConversionException;
import org.jdom.Element;

/**
 * A skin Slider
 */
public abstract class ShortcutSlider extends ScaledSlider implements PanelActions {
    /**
     * Shared skin instance, fetched in the private constructor. Any updateUI call made before that
     * assignment finds it null and does nothing. If it is still null, applySkin only logs a
     * warning and returns.
     */
    private Skin2 skin;
    /**
     * skinName and skinId are stored by applySkin so that updateUI can reapply the same element
     * later.
     */
    private String skinName;
    private String skinId;
    protected Player owner;
    private Logger logger;
    /**
     * Built once by getLabel and never cleared, so shortcut changes made after the first tooltip
     * are not picked up.
     */
    private String shortcutText;
    /**
     * primaryKey and secondaryKey are per-player shortcut names looked up in ShortcutManager. For
     * example, player id 2 with key name "up" gives "p2_up".
     */
    private String primaryKey;
    private String secondaryKey;

    protected SystemPreferences preferences = SystemPreferences.getInstance();
    /**
     * Created on the first applySkin that gets past the skin null check. The null check keeps
     * repeated applySkin and updateUI calls from adding the same listeners again.
     */
    private AltDragMover mouseHandler;

    /**
     * Common setup for the public constructor: non-focusable and transparent. The shortcut key
     * names stay null until the public constructor sets them.
     */
    private ShortcutSlider(Player owner, double min, double max) {
        super(min, max);

        this.owner = owner;
        logger = Logger.getLogger(this.getClass().getName());
        skin = Skin2.getInstance();

        setFocusable(false);
        setOpaque(false);
    }

    public ShortcutSlider(Player owner, double min, double max, String primaryKeyName, String secondaryKeyName) {

        this(owner, min, max);

        primaryKey = "p" + owner.getPlayerId() + "_" + primaryKeyName;
        secondaryKey = "p" + owner.getPlayerId() + "_" + secondaryKeyName;
    }

    /**
     * Looks up the element and configures everything from it. If no element matches, nothing
     * visual changes, but the drag handler is still registered. A non-integer x, y, width or
     * height throws DataConversionException, which is logged; the remaining steps, including
     * setUI, are then skipped.
     */
    public final void applySkin(String skinName, String skinId) {
        this.skinName = skinName;
        this.skinId = skinId;

        if (skin == null) {
            logger.warning("No skin loaded!");
            return;
        }

        // apply details
        try {
            ImageSliderUI ui = null;
            Element element;
            if ((element = skin.findElementWithId(skinName, skinId)) != null) {
                Element settings = element.getChild("settings");
                String clazz;
                // The class attribute must name an ImageSliderUI with a public constructor taking
                // a JSlider. Any failure (class not found, no such constructor, wrong type) is
                // logged and falls back to TickSliderUI.
                if ((clazz = settings.getAttributeValue("class")) != null && !clazz.equals("")) {
                    try {
                        Class<?> eq = Class.forName(clazz);
                        Constructor<?> constructor = eq.getConstructor(JSlider.class);
                        ui = (ImageSliderUI) constructor.newInstance(this);
                    } catch (Exception e) {
                        logger.log(Level.WARNING, "", e);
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
                // Only "paint" takes width and height from the settings and pins the minimum,
                // maximum and preferred sizes to them. An unknown mode paints too, but leaves the
                // size unchanged.
                String mode = track.getAttributeValue("mode");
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

                    String url;
                    // The "on" track image is optional; the normal and focus images are read
                    // unconditionally.
                    if ((url = images.getAttributeValue("on")) != null) {
                        ui.setTrackOnUrl(skin.buildResourceUrl(url));
                    }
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

                // A missing attribute, or any value other than exactly "horizontal", gives a
                // vertical slider.
                String orientation;
                if ((orientation = settings.getAttributeValue("orientation")) != null
                        && orientation.equals("horizontal")) setOrientation(HORIZONTAL);
                else setOrientation(VERTICAL);

                // update user interface
                setUI(ui);
            }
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

        // Skipped while the skin is still unset, such as during superclass construction.
        if (skin != null) {
            applySkin(skinName, skinId);
        }
    }

    @Override
    public void reset2() {
        // Sets the value to half of getValueCount().
        setValue(getValueCount() / 2);
    }

    public final String getLabel() {
        // Formats each bound stroke as modifiers joined with "+" and then the key. For example,
        // Ctrl+Up for primary and plain Down for secondary give "Ctrl+Up / Down". If neither key
        // is bound, it returns null and retries on the next call.
        if (shortcutText == null) {
            // read value
            KeyStroke stroke;
            if ((stroke = ShortcutManager.getInstance().findKeyStroke(primaryKey)) != null) {
                String key = KeyEvent.getKeyText(stroke.getKeyCode());
                String mod = KeyEvent.getKeyModifiersText(stroke.getModifiers());
                if (mod.length() > 0) {
                    mod += "+";
                }
                shortcutText = mod + key;
            }
            if ((stroke = ShortcutManager.getInstance().findKeyStroke(secondaryKey)) != null) {
                String key = KeyEvent.getKeyText(stroke.getKeyCode());
                String mod = KeyEvent.getKeyModifiersText(stroke.getModifiers());
                if (mod.length() > 0) {
                    mod += "+";
                }
                shortcutText += " / " + mod + key;
            }
        }
        return shortcutText;
    }

    @Override
    public String getToolTipText() {
        if (shortcutText == null) {
            getLabel();
        }
        // Produces text such as "0.5 (Ctrl+Up / Down)" from the current value and the cached
        // shortcut text.
        return getCurrentValue() + " (" + shortcutText + ")";
    }

    @Override
    public Point getToolTipLocation(MouseEvent event) {
        return super.getToolTipLocation(event);
    }
}
