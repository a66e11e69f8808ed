/*
 * Hosts a MixerEngine clock face inside a transparent, layout-free panel and styles it for one of
 * four modes: two analog colour schemes, a digital display, and a digital display with the
 * opposite 12/24-hour setting. Colours, sizes and offsets come from a skin XML element read in
 * loadSkin, which resets each style field to its default before applying overrides and then
 * reapplies the current mode. setMode is called from the constructor, from loadSkin and from
 * ClockClickListener, which advances mode and stores it in SystemPreferences; updateUI rereads the
 * skin.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

import java.awt.Color;
import java.awt.Font;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JPanel;

import org.jdom.Attribute;
import org.jdom.Element;
import org.jdom.xpath.XPath;

public final class ClockPanel2
        extends JPanel {

    /**
     * Only child component; every mode and skin value is pushed into it, and loadSkin sizes it
     * because the panel uses no layout manager.
     */
    private MixerEngine clockFace;

    /**
     * Current mode, 0 to 3; ClockClickListener writes it directly before calling setMode, and
     * loadSkin reapplies it after reading new skin values.
     */
    int mode = 0;

    private Skin2 skin;

    private Logger logger = Logger.getLogger(this.getClass().getName());

    /**
     * Remembered so updateUI can reread the same skin element.
     */
    private String clockPath;

    /**
     * Primary analog scheme for mode 0; these initial values match the defaults loadSkin restores
     * before reading the analog1 settings.
     */
    private float fontSize = 10;

    private int borderWidth = 10;

    private Color borderColor = SkinManager.thumbColor;

    private Color dialColor = SkinManager.ivory;

    private Color hourHandColor = SkinManager.amber;

    private Color minuteHandColor = SkinManager.orange;

    private Color secondHandColor = SkinManager.thumbColor;

    private Color tickColor = SkinManager.orange;

    private Color numeralColor = SkinManager.thumbColor;

    private Color bgColor = SkinManager.textBlack;

    /**
     * Second analog scheme for mode 1, restored to these defaults by loadSkin before reading
     * analog2.
     */
    private float secondFontSize = 10;

    private int secondBorderWidth = 10;

    private Color secondBorderColor = SkinManager.cream;

    private Color secondDialColor = SkinManager.black;

    private Color secondHourHandColor = SkinManager.amber;

    private Color secondMinuteHandColor = SkinManager.orange;

    private Color secondSecondHandColor = SkinManager.ivory;

    private Color secondTickColor = SkinManager.goldenYellow;

    private Color secondNumeralColor = SkinManager.goldenYellow;

    private Color secondBgColor = SkinManager.textBlack;

    /**
     * Digital scheme for modes 2 and 3, restored to these defaults by loadSkin before reading the
     * digital settings.
     */
    private float digitalFontSize = 20;

    private Color digitalBgColor = SkinManager.textBlack;

    private Color digitalDisplayBgColor = SkinManager.textBlack;

    private Color digitalFgColor = SkinManager.amber;

    /**
     * Order matters: skin must be fetched before loadSkin, whose closing setMode runs with mode
     * still 0, so the following setMode switches to the stored preference. The one listener goes
     * on both face and panel so a click on either cycles the mode.
     */
    public ClockPanel2() {

        skin = Skin2.getInstance();
        this.setOpaque(false);
        clockFace = new MixerEngine();
        ClockClickListener ccl = new ClockClickListener(this);

        // With no layout manager the face stays at the panel's origin and takes whatever size
        // loadSkin gives it.
        setLayout(null);
        clockFace.setOpaque(false);
        add(clockFace);
        loadSkin("dualsoundplayer/middleconsole[@mode='playlists']/panel1/cards/clock");
        setMode(SystemPreferences.getInstance().getGeneralClocktype());
        clockFace.addMouseListener(ccl);
        this.addMouseListener(ccl);
    }

    /**
     * Values outside 0 to 3 are still stored in mode but styled like mode 0.
     */
    public final void setMode(int mode) {

        this.mode = mode;
        switch (mode) {
            case 0:
                applyDefaultStyle();
                break;
            // Same setters as applyDefaultStyle, fed from the second scheme's fields.
            case 1:
                clockFace.setFaceType(4);
                clockFace.setBorderWidth(secondBorderWidth);
                clockFace.setBorderColor(secondBorderColor);
                clockFace.setDialColor(secondDialColor);
                clockFace.setHourHandColor(secondHourHandColor);
                clockFace.setMinuteHandColor(secondMinuteHandColor);
                clockFace.setSecondHandColor(secondSecondHandColor);
                clockFace.setTickColor(secondTickColor);
                clockFace.setHandWidth(1);
                clockFace.setTickWidth(1);
                clockFace.setNumeralFont(SkinManager.getInstance().smallBoldFont.deriveFont(secondFontSize));
                clockFace.setNumeralColor(secondNumeralColor);
                clockFace.setBackground(secondBgColor);
                break;
            case 2:
                applyDigitalStyle();
                break;
            // applyDigitalStyle first sets 12-hour and AM/PM to match ClockModeListener; this case
            // then inverts both, so mode 3 shows the other hour format, e.g. 24-hour when the app
            // uses 12-hour.
            case 3:
                applyDigitalStyle();
                if (ClockModeListener.isTwelveHourClock()) {
                    clockFace.setShowAmPm(false);
                    clockFace.setTwelveHour(false);
                }
                else {
                    clockFace.setShowAmPm(true);
                    clockFace.setTwelveHour(true);
                }
                break;
            default:
                applyDefaultStyle();
                break;
        }
        // Runs after every setter so the face redraws once with the complete new style.
        clockFace.updateFace();
    }

    private void applyDefaultStyle() {

        clockFace.setFaceType(4);
        clockFace.setBorderWidth(borderWidth);
        clockFace.setBorderColor(borderColor);
        clockFace.setDialColor(dialColor);
        clockFace.setHourHandColor(hourHandColor);
        clockFace.setMinuteHandColor(minuteHandColor);
        clockFace.setSecondHandColor(secondHandColor);
        clockFace.setTickColor(tickColor);
        clockFace.setHandWidth(1);
        clockFace.setTickWidth(1);
        clockFace.setNumeralFont(SkinManager.getInstance().smallBoldFont.deriveFont(fontSize));
        clockFace.setNumeralColor(numeralColor);
        clockFace.setBackground(bgColor);
    }

    /**
     * Shared by modes 2 and 3; the hour-format settings at its end are what mode 3 overrides
     * afterwards.
     */
    private void applyDigitalStyle() {

        clockFace.setFaceType(5);
        clockFace.getDigitalDisplay().setDisplayFont(SkinManager.getInstance().boldLabelFont.deriveFont(digitalFontSize));
        clockFace.getDigitalDisplay().setDisplayStyle(1);
        clockFace.getDigitalDisplay().setDigitColor(digitalFgColor);
        clockFace.setBackground(digitalBgColor);
        clockFace.getDigitalDisplay().setDisplayBackground(digitalDisplayBgColor);
        clockFace.setOpaque(false);
        clockFace.setSize(clockFace.getSize().width, clockFace.getSize().height);
        if (ClockModeListener.isTwelveHourClock()) {
            clockFace.setShowAmPm(true);
            clockFace.setTwelveHour(true);
        }
        else {
            clockFace.setShowAmPm(false);
            clockFace.setTwelveHour(false);
        }
    }

    /**
     * Reads the skin element at clockPath into the style fields, positions and sizes panel and
     * face, then reapplies the current mode. The early returns for a missing skin or element skip
     * that final setMode; any exception inside the try is logged and setMode still runs with
     * whatever fields were set before the failure.
     */
    private void loadSkin(String clockPath) {

        this.clockPath = clockPath;
        if (skin == null) {
            logger.warning("No skin loaded!");
            return;
        }
        logger.info("Creating Clock Skin...");
        try {
            Element clock, settings, clocktype;
            int x, y, w, h;
            clock = skin.findXmlElement(clockPath);
            // No clock element in the skin hides the whole panel.
            if (clock == null) {
                this.setVisible(false);
                return;
            }
            else {
                this.setVisible(true);
            }
            settings = clock.getChild("settings");
            if (settings == null) {
                logger.warning("Skin-Error: Missing <settings> for clock");
            }
            else {
                // The panel moves 40 left and widens by 40, keeping the skin's right edge: x=100,
                // width=200 gives x=60, w=240, right edge 300. A missing x, y, width or height
                // attribute throws and ends the whole read.
                x = settings.getAttribute("x").getIntValue() - 40;
                y = settings.getAttribute("y").getIntValue();
                w = settings.getAttribute("width").getIntValue() + 40;
                h = settings.getAttribute("height").getIntValue();
                this.setLocation(x, y);
                // The face is one pixel larger than the panel in each direction.
                clockFace.setSize(w + 1, h + 1);
                this.setSize(w, h);
                this.setPreferredSize(this.getSize());
                int offsetX = 0;
                int offsetY = 0;
                // offset_x and offset_y are optional: an absent or non-integer attribute throws,
                // is swallowed, and the offset stays 0.
                try {
                    offsetX = settings.getAttribute("offset_x").getIntValue();
                }
                catch (Exception ex) {
                    // no offset
                }
                try {
                    offsetY = settings.getAttribute("offset_y").getIntValue();
                }
                catch (Exception ex) {
                    // no offset
                }
                // shift the analog face and the digital display by the skin's offsets
                if (clockFace.analogFace != null) {
                    // The analog face gets 16 extra on x and 3 on y beyond the digital display, so
                    // offset_x 4 puts the analog face at 20 and the digital one at 4.
                    clockFace.analogFace.setOffsetX(offsetX + 16);
                    clockFace.analogFace.setOffsetY(offsetY + 3);
                    clockFace.analogFace.repaint();
                }
                if (clockFace.digitalDisplay != null) {
                    clockFace.digitalDisplay.setOffsetX(offsetX);
                    clockFace.digitalDisplay.setOffsetY(offsetY);
                    clockFace.digitalDisplay.repaint();
                }
            }

            // Defaults are restored before each scheme is read, so reloading a skin that omits an
            // attribute falls back to the default instead of keeping the previous skin's value.
            fontSize = 10;
            borderWidth = 10;
            borderColor = SkinManager.thumbColor;
            dialColor = SkinManager.ivory;
            hourHandColor = SkinManager.amber;
            minuteHandColor = SkinManager.orange;
            secondHandColor = SkinManager.thumbColor;
            tickColor = SkinManager.orange;
            numeralColor = SkinManager.thumbColor;
            bgColor = SkinManager.textBlack;
            // First clocktype child whose type is analog1; if absent, the defaults just set
            // remain.
            clocktype = (Element) XPath.selectSingleNode(clock, "clocktype[@type='analog1']");
            if (clocktype != null) {
                settings = clocktype.getChild("settings");
                String colorCode;
                if (settings != null) {
                    // Color.decode takes decimal, octal or hex strings such as #FF8800; a
                    // malformed one throws NumberFormatException, which ends the read there and
                    // leaves fields not yet reached unchanged.
                    if ((colorCode = settings.getAttributeValue("bgColor")) != null)
                        bgColor = Color.decode(colorCode);
                    if ((colorCode = settings.getAttributeValue("borderColor")) != null)
                        borderColor = Color.decode(colorCode);
                    if ((colorCode = settings.getAttributeValue("dialColor")) != null)
                        dialColor = Color.decode(colorCode);
                    if ((colorCode = settings.getAttributeValue("hourHandColor")) != null)
                        hourHandColor = Color.decode(colorCode);
                    if ((colorCode = settings.getAttributeValue("minuteHandColor")) != null)
                        minuteHandColor = Color.decode(colorCode);
                    if ((colorCode = settings.getAttributeValue("secondHandColor")) != null)
                        secondHandColor = Color.decode(colorCode);
                    if ((colorCode = settings.getAttributeValue("tickColor")) != null)
                        tickColor = Color.decode(colorCode);
                    if ((colorCode = settings.getAttributeValue("numeralColor")) != null)
                        numeralColor = Color.decode(colorCode);
                    Attribute a;
                    // fontSize is read as a float and borderWidth as an int; a non-numeric value
                    // throws DataConversionException and ends the read like a bad colour.
                    if ((a = settings.getAttribute("fontSize")) != null)
                        fontSize = a.getFloatValue();
                    if ((a = settings.getAttribute("borderWidth")) != null)
                        borderWidth = a.getIntValue();
                }
            }

            secondFontSize = 10;
            secondBorderWidth = 10;
            secondBorderColor = SkinManager.cream;
            secondDialColor = SkinManager.black;
            secondHourHandColor = SkinManager.amber;
            secondMinuteHandColor = SkinManager.orange;
            secondSecondHandColor = SkinManager.ivory;
            secondTickColor = SkinManager.goldenYellow;
            secondNumeralColor = SkinManager.goldenYellow;
            secondBgColor = SkinManager.textBlack;
            // Same pattern as analog1, filling the second scheme's fields.
            clocktype = (Element) XPath.selectSingleNode(clock, "clocktype[@type='analog2']");
            if (clocktype != null) {
                settings = clocktype.getChild("settings");
                String colorCode;
                if (settings != null) {
                    if ((colorCode = settings.getAttributeValue("bgColor")) != null)
                        secondBgColor = Color.decode(colorCode);
                    if ((colorCode = settings.getAttributeValue("borderColor")) != null)
                        secondBorderColor = Color.decode(colorCode);
                    if ((colorCode = settings.getAttributeValue("dialColor")) != null)
                        secondDialColor = Color.decode(colorCode);
                    if ((colorCode = settings.getAttributeValue("hourHandColor")) != null)
                        secondHourHandColor = Color.decode(colorCode);
                    if ((colorCode = settings.getAttributeValue("minuteHandColor")) != null)
                        secondMinuteHandColor = Color.decode(colorCode);
                    if ((colorCode = settings.getAttributeValue("secondHandColor")) != null)
                        secondSecondHandColor = Color.decode(colorCode);
                    if ((colorCode = settings.getAttributeValue("tickColor")) != null)
                        secondTickColor = Color.decode(colorCode);
                    if ((colorCode = settings.getAttributeValue("numeralColor")) != null)
                        secondNumeralColor = Color.decode(colorCode);
                    Attribute a;
                    if ((a = settings.getAttribute("fontSize")) != null)
                        secondFontSize = a.getFloatValue();
                    if ((a = settings.getAttribute("borderWidth")) != null)
                        secondBorderWidth = a.getIntValue();
                }
            }

            digitalFontSize = 20;
            digitalBgColor = SkinManager.textBlack;
            digitalDisplayBgColor = SkinManager.textBlack;
            digitalFgColor = SkinManager.amber;
            // Digital settings use fgColor for the digits and digitalBGColor for the display's own
            // background, separate from bgColor for the component behind it.
            clocktype = (Element) XPath.selectSingleNode(clock, "clocktype[@type='digital']");
            if (clocktype != null) {
                settings = clocktype.getChild("settings");
                String colorCode;
                if (settings != null) {
                    if ((colorCode = settings.getAttributeValue("bgColor")) != null)
                        digitalBgColor = Color.decode(colorCode);
                    if ((colorCode = settings.getAttributeValue("fgColor")) != null)
                        digitalFgColor = Color.decode(colorCode);
                    if ((colorCode = settings.getAttributeValue("digitalBGColor")) != null)
                        digitalDisplayBgColor = Color.decode(colorCode);

                    Attribute a;
                    if ((a = settings.getAttribute("fontSize")) != null)
                        digitalFontSize = a.getFloatValue();
                }
            }
        }
        catch (Exception ex) {
            logger.log(Level.WARNING, "Skin is corrupt! Couldn't read clock settings.", ex);
        }
        // Pushes the freshly read values into the face for whichever mode is active.
        setMode(mode);
    }

    @Override
    public final void updateUI() {

        super.updateUI();
        if (skin != null) {
            loadSkin(clockPath);
        }
    }
}
