/*
 * Each mouse release advances the panel to the next of four clock modes, applies it, and stores it
 * as the preferred clock type.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class ClockClickListener
        extends MouseAdapter {

    private ClockPanel2 panel;

    ClockClickListener(ClockPanel2 panel) {

        this.panel = panel;
    }

    @Override
    public final void mouseReleased(MouseEvent ev) {

        // Mode 3 wraps back to 0.
        panel.mode = (panel.mode + 1) % 4;
        panel.setMode(panel.mode);
        SystemPreferences.getInstance().setGeneralClocktype(panel.mode);
    }
}
