/*
 * Timer callback for a right or shift held press on the pitch-up button. Each tick repeats the
 * slider's wheelUp call.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PitchValueUpStepListener implements ActionListener
{
    private PitchValueUpButton button;

    PitchValueUpStepListener(PitchValueUpButton button)
    {
        this.button = button;
    }

    public final void actionPerformed(ActionEvent evt)
    {
        button.owner.pitchSlider.wheelUp();
    }
}
