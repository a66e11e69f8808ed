package solvato;

final class ReloopCueAction extends OverridableAction {

    ReloopCueAction(ReloopController reloopController) {
    }

    @Override
    public final void actionPerformed(MidiStroke midiStroke, int playerID) {
        int scalar = midiStroke.getData2();
        MixerKnob mixerKnob = null;
        if (playerID == 1) {
            mixerKnob = (AppContext.getInstance()).channel1.getMixerKnob();
        } else if (playerID == 2) {
            mixerKnob = (AppContext.getInstance()).channel2.getMixerKnob();
        }
        if (mixerKnob != null) {
            mixerKnob.applyKnobMode(scalar);
        }
    }

}
