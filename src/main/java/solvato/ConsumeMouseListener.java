package solvato;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

/**
 * MouseListener that consumes every mouse event passed to it.
 */
final class ConsumeMouseListener implements MouseListener {
    /**
     * Any registered mouse listener makes the panel receive mouse events over its background; each
     * one is consumed here.
     */
    ConsumeMouseListener(SampleSlotConfigPanel panel) {
    }


    /**
     * {@inheritDoc}
     * Consumes the event.
     */
    public final void mouseClicked(MouseEvent evt) {
        evt.consume();
    }


    /**
     * {@inheritDoc}
     * Consumes the event.
     */
    public final void mousePressed(MouseEvent evt) {
        evt.consume();
    }


    /**
     * {@inheritDoc}
     * Consumes the event.
     */
    public final void mouseReleased(MouseEvent evt) {
        evt.consume();
    }


    /**
     * {@inheritDoc}
     * Consumes the event.
     */
    public final void mouseEntered(MouseEvent evt) {
        evt.consume();
    }


    /**
     * {@inheritDoc}
     * Consumes the event.
     */
    public final void mouseExited(MouseEvent evt) {
        evt.consume();
    }
}
