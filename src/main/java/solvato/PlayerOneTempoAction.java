/*
 * Reads the second data byte as a signed step, where values above 64 map to value minus 128 (so
 * 126 gives -2). It nudges the resonance knob of the player's section by that step.
 */
package solvato;

final class PlayerOneTempoAction extends OverridableAction {
    PlayerOneTempoAction(TotalControlSurface surface) {
    }

    @Override
    public final void actionPerformed(MidiStroke midiStroke, int playerID) {
        int midiVal = midiStroke.getData2();
        MixerKnob primaryKnob;
        if (playerID == 1) {
            primaryKnob = AppContext.getInstance().leftSection.getResonanceKnob();
        } else {
            primaryKnob = AppContext.getInstance().rightSection.getResonanceKnob();
        }
        if (midiVal > 64) {
            midiVal = -(128 - midiVal);
        }
        primaryKnob.nudge(midiVal);
    }
}
