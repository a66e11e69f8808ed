package solvato;

/**
 * Gain knob of the Total Control: sets the deck's gain knob from data2 (0..127).
 */
final class FaderLevelAction2 extends OverridableAction {
    FaderLevelAction2(TotalControlSurface surface) {
    }

    @Override
    public final void actionPerformed(MidiStroke midiStroke, int playerID) {
        MixerKnob gain;
        if (playerID == 1) {
            gain = AppContext.getInstance().leftSection.getGainKnob();
        } else {
            gain = AppContext.getInstance().rightSection.getGainKnob();
        }
        gain.applyKnobMode(midiStroke.getData2());
    }
}
