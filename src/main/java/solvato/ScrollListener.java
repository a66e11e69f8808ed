package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;

/**
 * Scrolls the label contained in the scroll pane.
 */
final class ScrollListener implements ActionListener {

    /**
     * Pointer to the owning scroller
     */
    private MarqueeLabel scroller;

    /**
     * Creates a new instance of ScrollListener
     *
     * @param scrollingLabel
     */
    ScrollListener(MarqueeLabel scrollingLabel) {
        scroller = scrollingLabel;
    }

    /**
     * This method is invoked by a Swing Timer. It scrolls the Label inside the
     * pane, changes direction at the boundaries.
     *
     * @param e
     */
    @Override
    public final void actionPerformed(ActionEvent e) {
        // Scrolling happens only while overflow is positive.
        if (scroller.overflow > 0) {
            // The label moves left when loopCount times speed is positive, and right when it is
            // negative.
            int increment = scroller.loopCount * scroller.speed;
            scroller.offsetX -= increment;

            // The label bounces between 0 and -(scrollEnd - componentWidth). For example,
            // scrollEnd 300 and componentWidth 100 give a range of 0 to -200.
            if (scroller.offsetX < -(scroller.scrollEnd - scroller.componentWidth)) {
                scroller.setSpeed(-1);
            } else if (scroller.offsetX > 0) {
                scroller.setSpeed(1);
            }
            JLabel label = scroller.label;
            label.setLocation(scroller.offsetX, 0);
        }
    }
}
