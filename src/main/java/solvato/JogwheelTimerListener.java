/*
 * Serves as the ActionListener for MidiDeckController's one-shot jogwheel timer and holds the
 * controller that created it.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class JogwheelTimerListener
    implements ActionListener
{
    private MidiDeckController controller;

    JogwheelTimerListener(MidiDeckController deckController)
    {
        this.controller = deckController;
    }

    public final void actionPerformed(ActionEvent actionevent)
    {
        // nothing to do when the timer fires
    }
}
