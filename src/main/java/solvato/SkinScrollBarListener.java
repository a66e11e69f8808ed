/*
 * A track listener for SkinScrollBarUI2 that keeps the UI's package-private hovered and dragging
 * flags current. It repaints the scroll bar whenever hover changes, so paintThumb can swap thumb
 * images. createTrackListener installs it, and it inherits all press and drag handling.
 */
package solvato;

import java.awt.event.MouseEvent;

import javax.swing.plaf.basic.BasicScrollBarUI;

/**
 * Tracks the hover state of the skinned scroll bar thumb.
 */
final class SkinScrollBarListener extends SkinScrollBarUI2.ThumbTrackListener {
    private SkinScrollBarUI2 owner;

    SkinScrollBarListener(SkinScrollBarUI2 owner) {
        // ThumbTrackListener is an inner class of SkinScrollBarUI2, so its constructor needs the
        // qualified owner.super() call to supply the enclosing instance.
        owner.super();
        this.owner = owner;
    }

    @Override
    public final void mouseReleased(MouseEvent e) {
        super.mouseReleased(e);

        // Releasing ends any drag. Hover is dropped only when the release point lies outside the
        // thumb, so releasing over the thumb keeps the hover image.
        owner.dragging = false;

        if (!owner.getThumbRect().contains(e.getPoint())) {
            owner.hovered = false;
            owner.getScrollbar().repaint();
        }
    }

    @Override
    public final void mousePressed(MouseEvent e) {
        super.mousePressed(e);
    }

    @Override
    public final void mouseDragged(MouseEvent e) {
        super.mouseDragged(e);
    }

    @Override
    public final void mouseEntered(MouseEvent e) {
        super.mouseEntered(e);
        // Entering the scroll bar turns on the hover image right away.
        owner.hovered = true;
        owner.getScrollbar().repaint();
    }

    @Override
    public final void mouseExited(MouseEvent e) {
        super.mouseExited(e);

        // keep the hover state while dragging
        if (!owner.dragging) {
            owner.hovered = false;
            owner.getScrollbar().repaint();
        }
    }
}
