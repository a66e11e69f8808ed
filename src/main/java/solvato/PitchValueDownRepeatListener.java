/*
 * Timer callback for a plain held press on the pitch-down button. Each tick repeats the slider's
 * dragEnded call.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PitchValueDownRepeatListener implements ActionListener
{
    private PitchValueDownButton button;

    PitchValueDownRepeatListener(PitchValueDownButton button)
    {
        this.button = button;
    }

    public final void actionPerformed(ActionEvent evt)
    {
        button.owner.pitchSlider.dragEnded();
    }
}
