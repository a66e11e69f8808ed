/*
 * Passes a MIDI stroke's second data byte to the resonance knob of the left mixer section for deck
 * 1 or the right section for deck 2.
 */
package solvato;

/**
 * The Class TempoValueAction.
 */
final class TempoValueAction extends OverridableAction {

    /**
     * Instantiates a new tempo value action.
     */
    TempoValueAction(TotalControlActions c) {
    }

    @Override
    public final void actionPerformed(MidiStroke key, int deck) {

        final int data2 = key.getData2();
        MixerKnob box = null;
        if (deck == 1) {
            box = AppContext.getInstance().leftSection.getResonanceKnob();
        } else if (deck == 2) {
            box = AppContext.getInstance().rightSection.getResonanceKnob();
        }
        // Any other deck number leaves box null, so the stroke has no effect.
        if (box != null) {
            box.applyKnobMode(data2);
        }
    }
}
