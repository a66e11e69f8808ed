/*
 * Timer callback for a plain held press on the pitch-up button. Each tick repeats the slider's
 * dragStarted call.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PitchValueUpRepeatListener implements ActionListener
{
    private PitchValueUpButton button;

    PitchValueUpRepeatListener(PitchValueUpButton button)
    {
        this.button = button;
    }

    public final void actionPerformed(ActionEvent evt)
    {
        button.owner.pitchSlider.dragStarted();
    }
}
