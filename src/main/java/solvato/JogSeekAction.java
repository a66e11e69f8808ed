/*
 * Reads the stroke's second data byte as a signed relative step and nudges the flanger knob of the
 * player's section by that amount.
 */
package solvato;

final class JogSeekAction extends OverridableAction {
    JogSeekAction(TotalControlSurface surface) {
    }

    @Override
    public final void actionPerformed(MidiStroke midiStroke, int playerID) {
        int midiVal = midiStroke.getData2();
        MixerKnob secondaryKnob;
        if (playerID == 1) {
            secondaryKnob = AppContext.getInstance().leftSection.getFlangerKnob();
        } else {
            secondaryKnob = AppContext.getInstance().rightSection.getFlangerKnob();
        }
        // Values above 64 become negative: 127 gives -1 and 65 gives -63, while 1 to 64 stay
        // positive.
        if (midiVal > 64) {
            midiVal = -(128 - midiVal);
        }
        secondaryKnob.nudge(midiVal);
    }
}
