/*
 * Draws one clock hand outward from a dial centre at an angle in radians, with x from the cosine
 * and y from the sine, as a line or filled bar plus an arrow tip for wider hands, finished with a
 * round hub. Setters reject negative length, non-positive width and null colour.
 */
package solvato;

import java.awt.Color;
import java.awt.Graphics;

final class ClockHand {

    private boolean enabled = true;

    private int length = 50;

    private Color color;

    int width = 1;

    public final void setColor(Color color) {

        if (color == null)
            throw new java.lang.NullPointerException();
        this.color = color;
    }

    public final void setLength(int length) {

        if (length < 0)
            throw new IllegalArgumentException(" bad length = " + length);
        this.length = length;
    }

    public final void setWidth(int width) {

        if (width > 0) {
            this.width = width;
        } else {
            throw new IllegalArgumentException(" width =" + width);
        }
    }

    /**
     * The origin moves to the dial centre for drawing and is moved back, with the colour restored,
     * so the caller's Graphics is left as found.
     */
    public final void paintHand(Graphics g, int dialX, int dialY, double angle) {

        if (!enabled) return;

        Color save = g.getColor();
        // An unset colour becomes black on first paint.
        if (color == null) color = Color.black;
        g.setColor(color);
        g.translate(dialX, dialY);
        if (width == 1) {
            g.drawLine(0, 0, (int) Math.round(length * Math.cos(angle)), (int) Math.round(length * Math.sin(angle)));
        } else {
            int[] xPoints = new int[4];
            int[] yPoints = new int[4];
            double sin = Math.sin(angle), cos = Math.cos(angle);
            int endx = (int) Math.round(length * cos), endy = (int) Math.round(length * sin);
            // (w, h) is half the width turned perpendicular to the hand, so corners 0 and 1
            // straddle the centre and 2 and 3 the tip; width 4 at angle 0 gives w=0, h=2.
            int w = (int) Math.round(width * sin / 2.0), h = (int) Math.round(width * cos / 2.0);
            xPoints[0] = w;
            yPoints[0] = -h;
            xPoints[1] = -w;
            yPoints[1] = +h;
            xPoints[2] = endx - w;
            yPoints[2] = endy + h;
            xPoints[3] = endx + w;
            yPoints[3] = endy - h;
            g.fillPolygon(xPoints, yPoints, 4);
        }
        if (width > 2) {
            // The tip triangle reaches width/2 past the hand's end: width 6 with length 50 puts
            // the point at 53.
            int arrowSize = width / 2;
            int[] xPoints = new int[3];
            int[] yPoints = new int[3];
            double sin = Math.sin(angle), cos = Math.cos(angle);
            int endx = (int) Math.round(length * cos), endy = (int) Math.round(length * sin);
            int w = (int) Math.round(width * sin / 2.0), h = (int) Math.round(width * cos / 2.0);
            xPoints[0] = endx + w;
            yPoints[0] = endy - h;
            xPoints[1] = endx - w;
            yPoints[1] = endy + h;
            xPoints[2] = (int) Math.round((length + arrowSize) * cos);
            yPoints[2] = (int) Math.round((length + arrowSize) * sin);
            g.fillPolygon(xPoints, yPoints, 3);
        }
        // Hub of diameter twice the width, centred on the dial.
        g.fillOval(-width, -width, width << 1, width << 1);

        g.translate(-dialX, -dialY); // reset translation
        g.setColor(save); //reset color
    }

}
