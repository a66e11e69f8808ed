package solvato;

import com.solvato.preferences.SystemPreferences;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Point;
import java.awt.event.KeyEvent;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.prefs.PreferenceChangeEvent;
import java.util.prefs.PreferenceChangeListener;

import javax.swing.KeyStroke;

import org.jdom.DataConversionException;
import org.jdom.Element;

/**
 *
 * Base class for the skinned knobs. The rotation mode given by the skin
 * selects how the knob is drawn:
 * <ul>
 * <li>0: a thumb image</li>
 * <li>1: a painted thumb (color, stroke, length and angle range)</li>
 * <li>2: a strip of images, one for each state of the knob</li>
 * </ul>
 *
 */
public abstract class AbstractKnob extends RangedSlider implements PreferenceChangeListener, PanelActions {
    // Current Mode used
    int knobMode = 0;
    private KnobUI knobUI;
    private Skin2 skin;
    /**
     * Kept so updateUI can reload the same skin element after a look-and-feel change.
     */
    private String primaryKey;
    private String secondaryKey;

    // Display mode handed to the knob UI
    private int mode = 1;
    // Whether the skin element was loaded by a single key
    private boolean singleImage = false;
    private Logger logger;
    // P1 or P2
    protected Player channel;
    // Cache the key-bindings text
    private String cachedShortcutText;
    // Up value
    protected String upShortcutKey;
    // Down shortcut key
    protected String downShortcutKey;

    // KeybindsDrag
    private AltDragMover dragListener;

    protected SystemPreferences preferences;

    /**
     * Call before loadSkin or loadSingleSkin, because the mode is handed to the knob UI only while
     * the layout is applied.
     */
    public final void setMode(final int inMode) {
        mode = inMode;
    }

    /**
     * Registers with the shared preferences, applies the saved knob mode and sets a 0..200 range.
     * Subclasses then call loadSkin to get a UI and a position.
     */
    public AbstractKnob(final Player inChannel) {
        super();

        // Register if we get more bindings from user
        preferences = SystemPreferences.getInstance();
        // Keeps the orientation in step with later changes of the knob mode preference; see
        // preferenceChange.
        preferences.addPreferencesChangeListener(this);

        // Associated channel
        channel = inChannel;

        logger = Logger.getLogger(getClass().getName());

        applyKnobMode(preferences.getKnobMode());

        skin = Skin2.getInstance();

        setMaximum(200);
        setMinimum(0);

        // Drawing the Ticks
        setMajorTickSpacing(10);
        setMinorTickSpacing(1);

        setPaintTicks(true);

        // We draw our own knob UI; that's why we made it TRANSPARENT
        setOpaque(false);

        // Register the cursor Changes
        addMouseListener(new CursorListener(this));
    }

    // This will change the knob Orientation
    private void applyKnobMode(final int newKnobMode) {
        knobMode = newKnobMode;

        // Modes 0 and 1, and any unknown value, give a vertical slider; modes 2 and 3 give a
        // horizontal one.
        switch (knobMode) {
            case 0: {
                setOrientation(VERTICAL);
                break;
            }
            case 1: {
                setOrientation(VERTICAL);
                break;
            }
            case 2: {
                setOrientation(HORIZONTAL);
                break;
            }
            case 3: {
                setOrientation(HORIZONTAL);
                break;
            }
            default: {
                setOrientation(VERTICAL);
                break;
            }
        }
    }

    /**
     * This is the core of the Knob; from here we get everything; we read the
     * images and place them and our own delegate <code>Knob-UI</code>
     */
    private void applyLayout(final Element inElement) {
        // Created once and reused, so each reload only overwrites its fields.
        if (knobUI == null) {
            knobUI = new KnobUI(this);
        }

        if (skin == null) {
            logger.warning("No skin loaded!");
            return;
        }

        try {
            // A skin without this element hides the knob, and this returns before the drag
            // listener is attached.
            if (inElement == null) {
                setVisible(false);
                return;
            }

            // Appear on screen (just in case)
            setVisible(true);

            // The element must have track/images and settings children. getChild returns null for
            // a missing one and the next call throws, since only DataConversionException is
            // caught.
            Element images = inElement.getChild("track").getChild("images");

            knobUI.normalImageUrl = skin.buildResourceUrl(images.getAttributeValue("normal"));
            knobUI.focusImageUrl = skin.buildResourceUrl(images.getAttributeValue("focus"));
            knobUI.onImageUrl = skin.buildResourceUrl(images.getAttributeValue("on"));

            // Retrieve the settings specific to this item
            Element settings = inElement.getChild("settings");

            knobUI.rotationMode = settings.getAttribute("rotation_mode").getIntValue();
            knobUI.center = new Point(settings.getAttribute("center_x").getIntValue(),
                    settings.getAttribute("center_y").getIntValue());

            // Mode 2 replaces the normal and focus images read above with the strip images. Mode 0
            // reads the thumb child of the knob element, not of settings.
            switch (knobUI.rotationMode) {
                case 1: {
                    // The thumb is painted from these attributes
                    Element paint = settings.getChild("paint");

                    knobUI.angleFrom = paint.getAttribute("angle_from").getIntValue();
                    knobUI.angleTo = paint.getAttribute("angle_to").getIntValue();
                    knobUI.thumbColor = new Color(Integer.decode(paint.getAttributeValue("thumb_color")));
                    knobUI.thumbStroke = new BasicStroke(paint.getAttribute("thumb_stroke").getFloatValue(),
                            BasicStroke.CAP_ROUND, BasicStroke.JOIN_MITER);

                    knobUI.thumbLength = paint.getAttribute("thumb_length").getIntValue();

                    break;
                }
                case 0: {
                    // The thumb is drawn from its own image
                    Element thumb = inElement.getChild("thumb");

                    knobUI.thumbImageUrl = skin.buildResourceUrl(thumb.getAttributeValue("img"));

                    knobUI.thumbAngle = thumb.getAttribute("angle_to").getIntValue();

                    break;
                }
                case 2: {
                    // One image strip holding every state of the knob
                    Element stripping = inElement.getChild("stripping");

                    knobUI.imageCount = stripping.getAttribute("img_count").getIntValue();

                    knobUI.normalImageUrl = skin.buildResourceUrl(stripping.getAttributeValue("img"));

                    knobUI.focusImageUrl = skin.buildResourceUrl(stripping.getAttributeValue("img_focus"));

                    break;
                }
                default: {
                }
            }

            // Each player has its own position attributes: a player id of 1 reads x1 and y1.
            // Without a channel, plain x and y are used.
            if (channel != null) {
                setLocation(settings.getAttribute("x" + channel.getPlayerId()).getIntValue(),
                        settings.getAttribute("y" + channel.getPlayerId()).getIntValue());

            } else {
                setLocation(settings.getAttribute("x").getIntValue(), settings.getAttribute("y").getIntValue());
            }

            knobUI.setMode(mode);
            setUI(knobUI);
        } catch (DataConversionException dce) {
            // A non-numeric attribute skips setUI, so the knob keeps its previous UI while any
            // fields set before the failure stay changed.
            logger.log(Level.WARNING, "", dce);
        }

        // applyLayout runs again on every updateUI, so the listener is removed first to keep
        // exactly one registration.
        if (dragListener != null) {
            removeMouseListener(dragListener);
            removeMouseMotionListener(dragListener);
        }

        if (dragListener == null) {
            dragListener = new AltDragMover(this);
        }

        addMouseListener(dragListener);
        addMouseMotionListener(dragListener);
    }

    /**
     * This method re-applies the resources & sizes to the knob from the
     * last loaded skin keys.
     */
    @Override
    public void updateUI() {
        // A superclass constructor can call updateUI before this class's fields are initialized,
        // so skin is still null then.
        if (skin == null || skin == null) {
            // Do nothing; the UI DELEGATE is probably not yet inited.
        } else if (singleImage == true) {
            loadSingleSkin(primaryKey);
        } else {
            loadSkin(primaryKey, secondaryKey);
        }
    }

    @Override
    public void reset2() {
        // Right in the middle
        setValue(getRangeSize() / 2);
    }

    /**
     * The label that tells the UP/DOWN key-binding combination.
     *
     */
    public final String getLabel() {
        // Built on the first call and cached. While neither key is bound it stays null and is
        // looked up again. The text reads like Ctrl+Up / Ctrl+Down, with a half left out when its
        // key is unbound.
        if (cachedShortcutText == null) {
            KeyStroke upKey = ShortcutManager.getInstance().findKeyStroke(upShortcutKey);

            if (upKey != null) {
                String keyCode = KeyEvent.getKeyText(upKey.getKeyCode());
                String modifier = KeyEvent.getKeyModifiersText(upKey.getModifiers());

                // Only if we have text (we may not have ex. 1key binding)
                if (modifier.length() > 0) {
                    modifier += "+";
                }

                cachedShortcutText = modifier.concat(keyCode);
            }

            KeyStroke downKey = ShortcutManager.getInstance().findKeyStroke(downShortcutKey);

            if (downKey != null) {
                String keyCode = KeyEvent.getKeyText(downKey.getKeyCode());
                String modifier = KeyEvent.getKeyModifiersText(downKey.getModifiers());

                if (modifier.length() > 0) {
                    modifier += "+";
                }

                if (cachedShortcutText == null) {
                    cachedShortcutText = modifier.concat(keyCode);
                } else {
                    cachedShortcutText += " / ".concat(modifier).concat(keyCode);
                }
            }
        }

        return cachedShortcutText;
    }

    public void reset() {
        preferences.setUMSwingComponentValue(upShortcutKey, getValue());
    }

    public void preferenceChange(final PreferenceChangeEvent inEvent) {
        // Any key containing gui.knobmode re-reads the knob mode and re-applies the orientation.
        if (inEvent.getKey().contains("gui.knobmode")) {
            applyKnobMode(preferences.getKnobMode());
        }
    }

    /**
     * Stores both keys for updateUI before applying the element found by them.
     */
    public final void loadSkin(final String inFilter, final String inId) {
        primaryKey = inFilter;
        secondaryKey = inId;

        applyLayout(skin.findElementWithId(inFilter, inId));
    }

    public final void loadSingleSkin(final String inFilter) {
        primaryKey = inFilter;

        singleImage = true;

        applyLayout(skin.findXmlElement(inFilter));
    }
}
