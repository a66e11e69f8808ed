package solvato;

final class PlayerTwoTempoAction extends OverridableAction {
    PlayerTwoTempoAction(TotalControlSurface surface) {
    }

    @Override
    public final void actionPerformed(MidiStroke midiStroke, int playerID) {
        int midiVal = midiStroke.getData2();
        MixerKnob secondaryKnob;
        if (playerID == 1) {
            secondaryKnob = AppContext.getInstance().channelOne.getSecondaryKnob();
        } else {
            secondaryKnob = AppContext.getInstance().channelTwo.getSecondaryKnob();
        }
        if (midiVal > 64) {
            midiVal = -(128 - midiVal);
        }
        secondaryKnob.nudge(midiVal);
    }
}
