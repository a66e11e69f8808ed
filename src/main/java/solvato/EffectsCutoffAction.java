/*
 * Steps the cutoff knob by 5 for each MIDI stroke, with the direction taken from the stroke's
 * second data byte. Player 1 uses the left section's knob and any other player the right
 * section's.
 */
package solvato;

final class EffectsCutoffAction extends OverridableAction {

    EffectsCutoffAction(ConsoleActionMapper reloop) {

    }

    @Override
    public final void actionPerformed(MidiStroke midiStroke, int playerID) {
        int midiVal = midiStroke.getData2();
        MixerKnob poti;
        if (playerID == 1) {
            poti = AppContext.getInstance().leftSection.getCutoffKnob();
        } else {
            poti = AppContext.getInstance().rightSection.getCutoffKnob();
        }
        int max = poti.getMaximum();
        poti.getMinimum();

        // Above 64 steps up and clamps to the maximum, e.g. value 97 with maximum 100 gives 100.
        // Below 64 steps down and stops at 0. A byte of exactly 64 is written to the knob
        // unchanged.
        if (midiVal > 64) {
            if (poti.getValue() >= max - 5) {
                midiVal = max;
            } else {
                midiVal = poti.getValue() + 5;
            }
        } else if (midiVal < 64) {
            if (poti.getValue() <= 5) {
                midiVal = 0;
            } else {
                midiVal = poti.getValue() - 5;
            }
        }
        poti.setValue(midiVal);
    }
}
