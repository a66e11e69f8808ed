package solvato;

/**
 * Cue mix knob (PFL mix) of the Total Control: sets the monitor knob from data2.
 */
final class CrossfaderVolumeAction extends OverridableAction {
    CrossfaderVolumeAction(TotalControlSurface surface) {
    }

    @Override
    public final void actionPerformed(MidiStroke midiStroke, int playerID) {
        MixerKnob knob;
        if (playerID == 2) {
            knob = AppContext.getInstance().rightSection.getMonitorKnob();
        } else {
            knob = AppContext.getInstance().leftSection.getMonitorKnob();
        }
        knob.applyKnobMode(midiStroke.getData2());
    }
}
