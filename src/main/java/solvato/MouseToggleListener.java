/*
 * Action listener that, on each action, hands its button a synthetic mouse event, alternating
 * between MOUSE_ENTERED (504) and MOUSE_EXITED (505), beginning with entered.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

final class MouseToggleListener implements ActionListener {

    /**
     * True once an entered event has gone out, so the next action sends exited.
     */
    private boolean pressed;
    private PlayButton3 button;

    MouseToggleListener(PlayButton3 playbutton3) {
        button = playbutton3;
        pressed = false;
    }

    public final void actionPerformed(ActionEvent actionevent) {
        if(pressed)
        {
            MouseEvent mouseevent = new MouseEvent(button, 505, System.currentTimeMillis(), 0, 1, 1, 0, false);
            button.processMouseEvent(mouseevent);
        } else
        {
            MouseEvent mouseevent1 = new MouseEvent(button, 504, System.currentTimeMillis(), 0, 1, 1, 0, false);
            button.processMouseEvent(mouseevent1);
        }
        pressed = !pressed;
    }
}
