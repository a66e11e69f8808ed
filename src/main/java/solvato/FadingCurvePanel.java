/*
 * Draws one fading line and lets the user drag its endpoints, on a logical grid 0..100 across and
 * 0..50 down, scaled to the component's pixel size. Left and right instances exist, but the line
 * coordinates, scale factors and drag flags are static. Both instances therefore share one line,
 * and the latest constructor, resize or setCurve call wins. The mouse listeners edit those
 * statics, syncToState copies them into FadingState's right fields, and convertValue maps a 0..100
 * position to a 0..100 level through the line.
 */
package solvato;

import java.awt.BasicStroke;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

public final class FadingCurvePanel extends FadingComponentBase {
    public static int startX;

    public static int startY;

    public static int endX;

    public static int endY;

    protected static boolean draggingStart;

    protected static boolean pressMissed;

    private static BasicStroke stroke;

    private static int width;

    protected static double scaleX;

    private static int height;

    protected static double scaleY;

    private static FadingCurvePanel leftCurve;

    private static FadingCurvePanel rightCurve;

    protected FadingDisplayPanel owner;

    /**
     * Returns the left curve instance, creating it on first use.
     */
    public static FadingCurvePanel leftInstance(FadingDisplayPanel parentPanel) {
        if (leftCurve == null) {
            leftCurve = new FadingCurvePanel(parentPanel);
        }

        return leftCurve;
    }

    /**
     * Returns the right curve instance, creating it on first use.
     */
    public static FadingCurvePanel rightInstance(FadingDisplayPanel parentPanel) {
        if (rightCurve == null) {
            rightCurve = new FadingCurvePanel(parentPanel);
        }

        return rightCurve;
    }

    /**
     * Each construction resets the shared line to (100,0)-(0,50) and the scale to 1, so building
     * the second instance also resets the line the first one shows.
     */
    private FadingCurvePanel(FadingDisplayPanel parentPanel) {
        owner = parentPanel;

        startX = 100;
        startY = 0;
        endX = 0;
        endY = 50;

        scaleX = 1;
        scaleY = 1;
        stroke = new BasicStroke(1.6f);

        addMouseListener(new FadingCurveMouseListener(this));
        addMouseMotionListener(new FadingCurveMotionListener(this));
    }

    /**
     * Only the right fields of FadingState are written.
     */
    public static void syncToState() {
        FadingState state = FadingState.getInstance();
        state.rightStartX = startX;
        state.rightStartY = startY;
        state.rightEndX = endX;
        state.rightEndY = endY;
    }

    public static void repaintAll() {
        if (leftCurve != null) {
            leftCurve.repaint();
        }
        if (rightCurve != null) {
            rightCurve.repaint();
        }
    }

    /**
     * Works in logical units after dividing by the scale. It builds y = prm1*x + prm2 through both
     * endpoints. For (100,0)-(0,50), prm1 is -0.5 and prm2 is 50, so the point (40,30) lies on the
     * line and is a hit.
     */
    protected static boolean isOnLine(int x, int y) {
        x = (int) (x / scaleX);
        y = (int) (y / scaleY);
        if (startX != endX) {
            double linfuncPrm2 = (double) (startX * endY - endX * startY) /
                    (double) (startX - endX);
            double linfuncPrm1 = (double) (startY - endY) / (double) (startX - endX);
            // Linear function calc. - y= prm1 * x + prm2
            double myY = linfuncPrm1 * x + linfuncPrm2;
            // The tolerance is 3 logical units above or below the line, not pixels.
            if (myY >= y - 3 && myY <= y + 3) {
                return true;
            }
            return false;
        } else {
            // With a vertical line the y formula would divide by zero, so only x is checked,
            // within 3 units.
            if (x >= startX - 3 && x <= startX + 3) {
                return true;
            }
            return false;
        }
    }

    /**
     * Inputs outside 0..100 give 0; left of endX gives 0, right of startX gives 100. Between them
     * the result is 100 minus twice the rounded line y. For (100,0)-(0,50) and input 80, y is 10,
     * so the result is 100 - 20 = 80.
     */
    public static double convertValue(double value2) {
        int startX2 = startX;
        int endX2 = endX;
        if (value2 >= 0 && value2 <= 100) {
            if (value2 < endX2) {
                return 0;
            }
            if (value2 > startX2) {
                return 100;
            }
            return 100 - (int) (Math.round(
                    (double) (startY - endY) / (double) (startX2 - endX2) * value2 +
                            (double) (startX2 * endY - endX2 * startY) / (double) (startX2 - endX2)) << 1);
        }
        return 0;
    }

    public final void resize(int newWidth, int newHeight) {
        new BufferedImage(newWidth, newHeight, BufferedImage.TYPE_INT_ARGB);

        width = newWidth - 1;
        height = newHeight - 1;

        // width is one less than the pixel size, so a 201-pixel component gives 2.0 pixels per
        // unit across; 51 pixels tall gives 1.0 per unit down.
        scaleX = width / 100.0;
        scaleY = height / 50.0;

        setBounds(getX(), getY(), newWidth, newHeight);
    }

    @Override
    public final void paintComponent(Graphics g) {
        Graphics2D g2d = (Graphics2D) g;
        g2d.setRenderingHints(SkinManager.getInstance().renderingHints);
        g2d.setStroke(stroke);
        g2d.setColor(SkinManager.player2Color);

        // When start is left of the right edge, a flat segment along the top joins x 100 to the
        // start point.
        if (startX < 100) {
            g2d.drawLine((int) (100 * scaleX), 0, (int) (startX * scaleX), 0);
        }

        g2d.drawLine((int) (startX * scaleX), (int) (startY * scaleY),
                (int) (endX * scaleX), (int) (endY * scaleY));
    }

    public final void dispatchMouseEvent(MouseEvent e) {
        processMouseEvent(e);
    }

    public final void dispatchMouseMotionEvent(MouseEvent e) {
        processMouseMotionEvent(e);
    }

    /**
     * Does not update FadingState; for mode 2 FadingModeButton writes FadingState itself.
     */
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
