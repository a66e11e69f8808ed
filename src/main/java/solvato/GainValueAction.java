/*
 * Passes a MIDI stroke's second data byte to the flanger knob of the left mixer section for deck 1
 * or the right section for deck 2.
 */
package solvato;

/**
 * The Class GainValueAction.
 */
final class GainValueAction extends OverridableAction {

    /**
     * Instantiates a new gain value action.
     */
    GainValueAction(TotalControlActions c) {
    }

    @Override
    public final void actionPerformed(MidiStroke key, int deck) {
        final int data2 = key.getData2();
        MixerKnob box = null;
        if (deck == 1) {
            box = AppContext.getInstance().leftSection.getFlangerKnob();
        } else if (deck == 2) {
            box = AppContext.getInstance().rightSection.getFlangerKnob();
        }
        // Any other deck number leaves box null, so the stroke has no effect.
        if (box != null) {
            box.applyKnobMode(data2);
        }
    }
}
