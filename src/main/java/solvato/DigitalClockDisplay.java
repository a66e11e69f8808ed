package solvato;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JComponent;

/**
 * The digital display of the {@link MixerEngine} clock.
 */
public class DigitalClockDisplay extends JComponent {
    boolean twelveHour;
    boolean showAmPm;
    private Font displayFont;
    private int displayStyle;
    private Color digitColor = Color.black;
    private Color displayBackground;
    private int offsetX;
    private int offsetY;

    public DigitalClockDisplay() {
        setOpaque(false);
    }

    public final void setDisplayFont(Font font) {
        this.displayFont = font;
    }

    /**
     * @param style 0 = hours and minutes, 1 = with seconds
     */
    public final void setDisplayStyle(int style) {
        this.displayStyle = style;
    }

    public final void setDigitColor(Color color) {
        this.digitColor = color;
    }

    public final void setDisplayBackground(Color color) {
        this.displayBackground = color;
    }

    public final void setOffsetX(int offsetX) {
        this.offsetX = offsetX;
    }

    public final void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
    }

    /**
     * @return the time as the display shows it
     */
    public final String getTimeText(Date time) {
        String pattern = twelveHour ? "h:mm" : "HH:mm";
        if (displayStyle == 1) {
            pattern += ":ss";
        }
        if (showAmPm) {
            pattern += " a";
        }
        return new SimpleDateFormat(pattern).format(time);
    }

    @Override
    protected void paintComponent(Graphics g) {
        Graphics2D g2d = (Graphics2D) g;
        g2d.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        if (displayBackground != null) {
            g.setColor(displayBackground);
            g.fillRect(offsetX, offsetY, getWidth() - offsetX, getHeight() - offsetY);
        }
        if (displayFont != null) {
            g.setFont(displayFont);
        }
        g.setColor(digitColor);
        String text = getTimeText(new Date());
        FontMetrics fm = g.getFontMetrics();
        int x = offsetX + (getWidth() - offsetX - fm.stringWidth(text)) / 2;
        int y = offsetY + (getHeight() - offsetY + fm.getAscent() - fm.getDescent()) / 2;
        g.drawString(text, x, y);
    }
}
