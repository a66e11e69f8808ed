package solvato;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JPanel;

/**
 * The clock of the middle console. It shows either an analog face or a digital
 * display and is redrawn once a second by a {@link PeriodicTimer}.
 */
public class MixerEngine extends JPanel {

    /** Face type of the analog clock. */
    public static final int ANALOG = 4;

    /** Face type of the digital clock. */
    public static final int DIGITAL = 5;

    /** The analog face, created on first use. */
    public AnalogClockFace analogFace;

    /** The digital display, created on first use. */
    public DigitalClockDisplay digitalDisplay;

    private int faceType = ANALOG;

    private PeriodicTimer timer;

    public MixerEngine() {
        setLayout(null);
        analogFace = new AnalogClockFace();
        timer = new PeriodicTimer();
        timer.getWorker().addListener(new ForwardingListener(this));
        timer.start();
        updateFace();
    }

    public final void setFaceType(int faceType) {
        this.faceType = faceType;
    }

    public final int getFaceType() {
        return faceType;
    }

    public final void setBorderWidth(int width) {
        analogFace.borderWidth = width;
    }

    public final void setBorderColor(Color color) {
        analogFace.borderColor = color;
    }

    public final void setDialColor(Color color) {
        analogFace.dialColor = color;
    }

    public final void setHourHandColor(Color color) {
        analogFace.hourHand.setColor(color);
    }

    public final void setMinuteHandColor(Color color) {
        analogFace.minuteHand.setColor(color);
    }

    public final void setSecondHandColor(Color color) {
        analogFace.secondHand.setColor(color);
    }

    public final void setTickColor(Color color) {
        analogFace.tickColor = color;
    }

    public final void setHandWidth(int width) {
        analogFace.hourHand.setWidth(width + 1);
        analogFace.minuteHand.setWidth(width);
        analogFace.secondHand.setWidth(width);
    }

    public final void setTickWidth(int width) {
        analogFace.tickWidth = width;
    }

    public final void setNumeralFont(Font font) {
        analogFace.numeralFont = font;
    }

    public final void setNumeralColor(Color color) {
        analogFace.numeralColor = color;
    }

    public final void setShowAmPm(boolean show) {
        getDigitalDisplay().showAmPm = show;
    }

    public final void setTwelveHour(boolean twelveHour) {
        getDigitalDisplay().twelveHour = twelveHour;
    }

    public final DigitalClockDisplay getDigitalDisplay() {
        if (digitalDisplay == null) {
            digitalDisplay = new DigitalClockDisplay();
        }
        return digitalDisplay;
    }

    /**
     * Shows the face of the current face type.
     */
    public final void updateFace() {
        removeAll();
        if (faceType == DIGITAL) {
            add(getDigitalDisplay());
        } else {
            add(analogFace);
        }
        layoutFace();
        repaint();
    }

    @Override
    public void setBounds(int x, int y, int width, int height) {
        super.setBounds(x, y, width, height);
        layoutFace();
    }

    private void layoutFace() {
        if (analogFace != null) {
            analogFace.setBounds(0, 0, getWidth(), getHeight());
        }
        if (digitalDisplay != null) {
            digitalDisplay.setBounds(0, 0, getWidth(), getHeight());
        }
    }

    /**
     * Called by the timer every second: redraws the time.
     */
    public void handleForwardedEvent() {
        if (faceType == DIGITAL) {
            getDigitalDisplay().repaint();
        } else {
            analogFace.repaint();
        }
    }
}
