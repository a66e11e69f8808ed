package solvato;

import java.awt.BasicStroke;
import java.awt.Graphics;
import java.awt.Graphics2D;

/**
 * The fading line of the left player in the fading curve display. It tells
 * how loud the left player is at each crossfader position; the right player's
 * line is the {@link FadingCurvePanel}.
 */
public final class FadingLine extends FadingComponentBase {
    public static int startX = 0;

    public static int startY = 0;

    public static int endX = 100;

    public static int endY = 50;

    private static BasicStroke stroke = new BasicStroke(1.6f);

    private static FadingLine leftLine;

    private static FadingLine rightLine;

    private double scaleX = 1;

    private double scaleY = 1;

    protected FadingDisplayPanel owner;

    /**
     * Returns the line of the mixer's display, creating it on first use.
     */
    public static FadingLine leftInstance(FadingDisplayPanel parentPanel) {
        if (leftLine == null) {
            leftLine = new FadingLine(parentPanel);
        }
        return leftLine;
    }

    /**
     * Returns the line of the middle console's display, creating it on first use.
     */
    public static FadingLine rightInstance(FadingDisplayPanel parentPanel) {
        if (rightLine == null) {
            rightLine = new FadingLine(parentPanel);
        }
        return rightLine;
    }

    private FadingLine(FadingDisplayPanel parentPanel) {
        owner = parentPanel;
        setOpaque(false);
    }

    /**
     * Converts a crossfader position (0 = left, 100 = right) to the volume in
     * percent of the left player.
     *
     * @param value the crossfader position
     * @return the volume in percent
     */
    public static double toFadingPercent(double value) {
        int startX2 = startX;
        int endX2 = endX;
        if (value >= 0 && value <= 100) {
            if (value < startX2) {
                return 100;
            }
            if (value > endX2) {
                return 0;
            }
            return 100 - (int) (Math.round(
                    (double) (startY - endY) / (double) (startX2 - endX2) * value +
                            (double) (startX2 * endY - endX2 * startY) / (double) (startX2 - endX2)) << 1);
        }
        return 0;
    }

    public final void resize(int newWidth, int newHeight) {
        scaleX = (newWidth - 1) / 100.0;
        scaleY = (newHeight - 1) / 50.0;
        setBounds(getX(), getY(), newWidth, newHeight);
    }

    @Override
    public final void paintComponent(Graphics g) {
        Graphics2D g2d = (Graphics2D) g;
        g2d.setRenderingHints(SkinManager.getInstance().renderingHints);
        g2d.setStroke(stroke);
        g2d.setColor(SkinManager.player1Color);

        if (startX > 0) {
            g2d.drawLine(0, 0, (int) (startX * scaleX), 0);
        }

        g2d.drawLine((int) (startX * scaleX), (int) (startY * scaleY),
                (int) (endX * scaleX), (int) (endY * scaleY));
    }

    public final void setCurve(int sX, int sY, int eX, int eY) {
        startX = sX;
        startY = sY;
        endX = eX;
        // if eY < 50 eY set to 50
        if (eY < 50) {
            eY = 50;
        }
        endY = eY;
        GainDistributor.applyBalance();
        repaint();
    }
}
