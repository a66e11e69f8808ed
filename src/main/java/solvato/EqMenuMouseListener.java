/*
 * Opens the shared preset popup menu at the pressed point, placed over the equalizer's preset
 * panel.
 */
package solvato;

import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class EqMenuMouseListener extends MouseAdapter {
    private EqMenuButton button;
    EqMenuMouseListener(EqMenuButton button)
    {
        super();
        this.button = button;
    }

    @Override
    public final void mousePressed(MouseEvent e)
    {
        EqualizerPanel parent = button.equalizerPanel;
        Point aPoint = e.getPoint();

        // The menu is a static instance created on the first press and bound to that press's
        // panel. Later presses reuse it unchanged.
        if (PresetPopupMenu.instance == null)
        {
            PresetPopupMenu.instance = new PresetPopupMenu(parent);
        }

        PresetPopupMenu.instance.show(parent.presetPanel, aPoint.x, aPoint.y);
    }
}
