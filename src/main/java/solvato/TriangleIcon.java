/*
 * Draws a filled, antialiased triangle of fixed size as a Swing icon. It is positioned within the
 * component according to alignment and not at the x, y passed in.
 */
package solvato;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.RenderingHints;

import javax.swing.Icon;
import javax.swing.SwingConstants;

public final class TriangleIcon implements Icon {

    /**
     * When true, the flat edge runs along the top and the apex sits at the bottom centre. When
     * false, the apex is at the top centre.
     */
    private boolean pointingUp;
    private Dimension size;
    private Color color;
    /**
     * CENTER centres the icon in the component and RIGHT places it 8 px from the right edge. Any
     * other value draws at the component's origin.
     */
    public int alignment = SwingConstants.CENTER;

    public TriangleIcon(boolean dir, Dimension dim, Color color) {
        pointingUp = dir;
        size = dim;
        this.color = color;
    }

    @Override
    public final void paintIcon(Component c, Graphics g, int x, int y) {
        // Works on a copy of the graphics so the hint and translation do not leak to the caller.
        // The copy is disposed at the end.
        Graphics2D g2d = (Graphics2D) g.create();
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);

        Point p1, p2, p3;

        if (!pointingUp) {

            p1 = new Point(size.width / 2, 0);
            p2 = new Point(0, size.height);
            p3 = new Point(size.width, size.height);

        } else {
            p1 = new Point(0, 0);
            p2 = new Point(size.width, 0);
            p3 = new Point(size.width / 2, size.height);
        }

        int[] x_ = new int[]{p3.x, p2.x, p1.x};
        int[] y_ = new int[]{p3.y, p2.y, p1.y};
        Polygon poly = new Polygon(x_, y_, x_.length);


        if (alignment == SwingConstants.CENTER) {
            // For a 100×20 component and a 10×6 icon, this translates by (45, 7).
            g2d.translate(c.getWidth() / 2 - this.getIconWidth() / 2, c.getHeight() / 2 - this.getIconHeight() / 2);
        } else if (alignment == SwingConstants.RIGHT) {
            // For a 100×20 component and a 10×6 icon, this translates by (82, 7).
            g2d.translate(c.getWidth() - this.getIconWidth() - 8, c.getHeight() / 2 - this.getIconHeight() / 2);
        }
        g2d.setColor(color);
        g2d.fillPolygon(poly);
        g2d.dispose();

    }

    @Override
    public final int getIconWidth() {
        return size.width;
    }

    @Override
    public final int getIconHeight() {
        return size.height;
    }
}
