/*
 * Passes a MIDI stroke's second data byte to the low EQ knob of the left mixer section for deck 1,
 * or of the right section for any other deck number.
 */
package solvato;

/**
 * The Class FaderValueAction.
 */
final class FaderValueAction extends OverridableAction {

    /**
     * Instantiates a new fader value action.
     */
    FaderValueAction(TotalControlActions c) {
    }

    @Override
    public final void actionPerformed(MidiStroke key, int deck) {

        final int data2 = key.getData2();
        MixerKnob box = null;
        if (deck == 1) {
            box = AppContext.getInstance().leftSection.getEqLowKnob();
        } else {
            box = AppContext.getInstance().rightSection.getEqLowKnob();
        }
        box.applyKnobMode(data2);
    }
}
