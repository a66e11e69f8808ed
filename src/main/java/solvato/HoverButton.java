package solvato;

import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

/**
 * The Class HoverButton is an AbstractButton whichs sets the current hand as cursor if pointer
 * is over the button.
 * @see AbstractButton
 */
public final class HoverButton extends ColorToggleButton implements MouseListener {

    /** The hover cursor. */
    private Cursor hoverCursor = new Cursor(Cursor.HAND_CURSOR);


    /**
     * Instantiates a new hover button with given title.
     *
     * @param title the title
     */
    public HoverButton(String title) {
        // The leading space is only in the displayed text; name and action command keep the bare
        // title, so handlers matching the command see it unpadded.
        super(" " + title);
        this.setName(title);
        this.setActionCommand(title);
        this.setOpaque(true);
        this.setIconTextGap(10);
    }


    /* (non-Javadoc)
     * @see java.awt.event.MouseListener#mouseClicked(java.awt.event.MouseEvent)
     */
    public final void mouseClicked(MouseEvent e) {
    }

    /* (non-Javadoc)
     * @see java.awt.event.MouseListener#mousePressed(java.awt.event.MouseEvent)
     */
    public final void mousePressed(MouseEvent e) {
    }

    /* (non-Javadoc)
     * @see java.awt.event.MouseListener#mouseReleased(java.awt.event.MouseEvent)
     */
    public final void mouseReleased(MouseEvent e) {
    }

    /* (non-Javadoc)
     * @see java.awt.event.MouseListener#mouseEntered(java.awt.event.MouseEvent)
     */
    public final void mouseEntered(MouseEvent arg0) {
        // Takes effect only once this instance is added as a MouseListener; the constructor does
        // not add it.
        this.setCursor(this.hoverCursor);
    }

    /* (non-Javadoc)
     * @see java.awt.event.MouseListener#mouseExited(java.awt.event.MouseEvent)
     */
    public final void mouseExited(MouseEvent arg0) {
        // Restores the platform default, not any cursor set before entering.
        this.setCursor(Cursor.getDefaultCursor());
    }
}
