/*
 * Shows a hand cursor over the splash screen's activation area and the default cursor elsewhere,
 * matching the area that the splash mouse listener treats as a link.
 */
package solvato;

import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

final class SplashMotionListener extends MouseMotionAdapter {

    private SplashScreen owner;

    SplashMotionListener(SplashScreen owner) {
        this.owner = owner;
    }

    @Override
    public final void mouseMoved(MouseEvent e) {
        if (owner.activationArea.contains(e.getPoint())) {
            owner.setCursor(new Cursor(Cursor.HAND_CURSOR));
        } else {
            owner.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        }
    }

}
