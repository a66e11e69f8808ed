package solvato;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.util.Calendar;

import javax.swing.JComponent;

/**
 * The analog face of the {@link MixerEngine} clock: border, dial, ticks, numerals and three hands.
 */
public class AnalogClockFace extends JComponent {
    int borderWidth = 10;
    Color borderColor = Color.gray;
    Color dialColor = Color.white;
    Color tickColor = Color.black;
    int tickWidth = 1;
    Font numeralFont;
    Color numeralColor = Color.black;
    final ClockHand hourHand = new ClockHand();
    final ClockHand minuteHand = new ClockHand();
    final ClockHand secondHand = new ClockHand();
    private int offsetX;
    private int offsetY;

    public AnalogClockFace() {
        setOpaque(false);
    }

    public final void setOffsetX(int offsetX) {
        this.offsetX = offsetX;
    }

    public final void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
    }

    @Override
    protected void paintComponent(Graphics g) {
        Graphics2D g2d = (Graphics2D) g;
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        int size = Math.min(getWidth() - offsetX, getHeight() - offsetY) - 1;
        if (size <= 0) {
            return;
        }
        int radius = size / 2;
        int centerX = offsetX + radius;
        int centerY = offsetY + radius;

        g.setColor(borderColor);
        g.fillOval(offsetX, offsetY, size, size);
        int dialRadius = Math.max(radius - borderWidth / 2, 1);
        g.setColor(dialColor);
        g.fillOval(centerX - dialRadius, centerY - dialRadius, dialRadius * 2, dialRadius * 2);

        // ticks every five minutes
        g.setColor(tickColor);
        for (int i = 0; i < 12; i++) {
            double angle = Math.PI * i / 6;
            int x1 = centerX + (int) Math.round((dialRadius - 1) * Math.cos(angle));
            int y1 = centerY + (int) Math.round((dialRadius - 1) * Math.sin(angle));
            int x2 = centerX + (int) Math.round((dialRadius - 1 - 3 * tickWidth) * Math.cos(angle));
            int y2 = centerY + (int) Math.round((dialRadius - 1 - 3 * tickWidth) * Math.sin(angle));
            g.drawLine(x1, y1, x2, y2);
        }

        // numerals
        if (numeralFont != null) {
            g.setFont(numeralFont);
        }
        g.setColor(numeralColor);
        FontMetrics fm = g.getFontMetrics();
        int numeralRadius = dialRadius - 3 * tickWidth - fm.getHeight() / 2 - 2;
        for (int i = 1; i <= 12; i++) {
            double angle = Math.PI * i / 6 - Math.PI / 2;
            String numeral = String.valueOf(i);
            int x = centerX + (int) Math.round(numeralRadius * Math.cos(angle)) - fm.stringWidth(numeral) / 2;
            int y = centerY + (int) Math.round(numeralRadius * Math.sin(angle)) + fm.getAscent() / 2 - 1;
            g.drawString(numeral, x, y);
        }

        // hands
        Calendar now = Calendar.getInstance();
        int hour = now.get(Calendar.HOUR);
        int minute = now.get(Calendar.MINUTE);
        int second = now.get(Calendar.SECOND);
        hourHand.setLength(numeralRadius * 6 / 10);
        minuteHand.setLength(numeralRadius * 9 / 10);
        secondHand.setLength(numeralRadius);
        hourHand.paintHand(g, centerX, centerY, Math.PI * (hour + minute / 60.0) / 6 - Math.PI / 2);
        minuteHand.paintHand(g, centerX, centerY, Math.PI * (minute + second / 60.0) / 30 - Math.PI / 2);
        secondHand.paintHand(g, centerX, centerY, Math.PI * second / 30 - Math.PI / 2);
    }
}
