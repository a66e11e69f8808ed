package solvato;

import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.logging.Logger;

import javax.swing.JComponent;

/**
 * Lets a skinned widget be moved by dragging it with the Alt key held down, and logs where it was dropped,
 * so that a skin designer can read off the position for the skin.
 */
public final class AltDragMover extends MouseAdapter {

    private Logger logger = Logger.getLogger(getClass().getName());

    private JComponent component;

    /** Point of the mouse press, relative to the component. */
    private Point pressPoint;

    public AltDragMover(JComponent component) {
        this.component = component;
    }

    /**
     * Registers this mover as mouse and mouse motion listener of its component.
     */
    public final void install() {
        component.addMouseListener(this);
        component.addMouseMotionListener(this);
    }

    @Override
    public final void mousePressed(MouseEvent e) {
        pressPoint = e.isAltDown() ? e.getPoint() : null;
    }

    @Override
    public final void mouseDragged(MouseEvent e) {
        if (pressPoint != null && e.isAltDown()) {
            Point location = component.getLocation();
            location.translate(e.getX() - pressPoint.x, e.getY() - pressPoint.y);
            component.setLocation(location);
        }
    }

    @Override
    public final void mouseReleased(MouseEvent e) {
        if (pressPoint != null) {
            pressPoint = null;
            logger.info(component.getClass().getName() + " moved to x=" + component.getX() + " y=" + component.getY());
        }
    }
}
