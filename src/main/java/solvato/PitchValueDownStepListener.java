/*
 * Timer callback for a right or shift held press on the pitch-down button. Each tick repeats the
 * slider's wheelDown call.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PitchValueDownStepListener implements ActionListener
{
    private PitchValueDownButton button;

    PitchValueDownStepListener(PitchValueDownButton button)
    {
        this.button = button;
    }

    public final void actionPerformed(ActionEvent evt)
    {
        button.owner.pitchSlider.wheelDown();
    }
}
