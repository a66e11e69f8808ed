/*
 * Paints a ruler-style track for an ImageSliderUI in "paint" track mode. renderTrack draws into
 * whichever buffer installUI created. It adds a hover band and a white line at the value-0 row.
 * Ticks follow every 5 pixels outward from that row, long white ones alternating with short gray
 * ones. It ends with a black-and-gray centre spine.
 */
package solvato;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;

import javax.swing.JSlider;

/**
 * TickSliderUI
 *
 */
public final class TickSliderUI extends ImageSliderUI {
    /**
     * @see ImageSliderUI#ImageSliderUI(JSlider)
     * @param slider JSlider for this UI
     */
    public TickSliderUI(final JSlider slider) {
        super(slider);
    }

    /**
     * @see ImageSliderUI#renderTrack(boolean)
     */
    public final void renderTrack(final boolean hover) {
        Graphics2D g;
        int width;
        int height;
        if (hover) {
            // hover picks the buffer; installUI calls this with false, then true, after each
            // buffer exists.
            g = (Graphics2D) this.trackFocusImage.getGraphics();
            width = this.trackFocusImage.getWidth(null);
            height = this.trackFocusImage.getHeight(null);
        } else {
            g = (Graphics2D) this.trackImage.getGraphics();
            width = this.trackImage.getWidth(null);
            height = this.trackImage.getHeight(null);
        }
        g.addRenderingHints(this.renderingHints);
        g.setBackground(this.backgroundColor);

        // thumbImage must be set, since its height sets the margins at both ends of the spine and
        // band.
        final int thumbHeight = thumbImage.getHeight(null);
        final int halfThumbHeight = thumbHeight / 2;
        g.setColor(this.lineColor);
        if (hover) {
            // Hover band: 7 pixels wide, from width/2 - 3 to width/2 + 3, running from half a
            // thumb below the top to half a thumb above the bottom.
            g.fillRect(width / 2 - 3, halfThumbHeight, 7, height - (halfThumbHeight << 1));
        }
        g.setStroke(new BasicStroke(2, BasicStroke.CAP_ROUND,
                BasicStroke.JOIN_ROUND));
        g.setColor(Color.white);
        // Ticks start from the row that the current track geometry maps to value 0.
        int h = yPositionForValue(0);
        g.drawLine(0, h, width, yPositionForValue(0));
        int h2 = h;
        int h3 = h;
        int cnt = 1;
        g.setStroke(new BasicStroke(1, BasicStroke.CAP_ROUND,
                BasicStroke.JOIN_ROUND));
        final int x = width / 5;
        // Each pass moves h2 up and h3 down by 5 and continues while either is still short of its
        // end, about half a thumb from the edge. Odd passes draw full-width white lines, starting
        // again on the zero row. Even passes draw gray lines inset by width/5 on each side; width
        // 40 gives gray from x 8 to 32.
        while (h2 > 0 + thumbSize.getHeight() / 2 + 1 || h3 < height
                - thumbSize.getHeight() / 2 + 1) {
            if (cnt % 2 == 0) {
                g.setColor(Color.gray.brighter());
                g.drawLine(x, h2, width - x, h2);
                g.drawLine(x, h3, width - x, h3);
                h2 = h2 - 5;
                h3 = h3 + 5;
            } else {
                g.setColor(Color.white);
                g.drawLine(0, h2, width, h2);
                g.drawLine(0, h3, width, h3);
                h2 = h2 - 5;
                h3 = h3 + 5;
            }

            cnt++;
        }

        // A 4-pixel black line overdrawn by a 1-pixel gray one gives a dark spine with a gray
        // core.
        g.setStroke(new BasicStroke(4, BasicStroke.CAP_ROUND,
                BasicStroke.JOIN_ROUND));
        g.setColor(Color.black);
        g.drawLine(width / 2, halfThumbHeight, width / 2, height - halfThumbHeight);

        g.setStroke(new BasicStroke(1, BasicStroke.CAP_ROUND,
                BasicStroke.JOIN_ROUND));
        g.setColor(Color.gray);
        g.drawLine(width / 2, halfThumbHeight, width / 2, height - halfThumbHeight);
    }
}
