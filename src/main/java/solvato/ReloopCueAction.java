/*
 * Sets the left mixer section's gain knob for player 1, or the right one's for player 2, from the
 * stroke's second data byte. Other player ids do nothing.
 */
package solvato;

final class ReloopCueAction extends OverridableAction {

    ReloopCueAction(ReloopController reloopController) {
    }

    @Override
    public final void actionPerformed(MidiStroke midiStroke, int playerID) {
        int scalar = midiStroke.getData2();
        MixerKnob mixerKnob = null;
        if (playerID == 1) {
            mixerKnob = (AppContext.getInstance()).leftSection.getGainKnob();
        } else if (playerID == 2) {
            mixerKnob = (AppContext.getInstance()).rightSection.getGainKnob();
        }
        if (mixerKnob != null) {
            mixerKnob.applyKnobMode(scalar);
        }
    }

}
