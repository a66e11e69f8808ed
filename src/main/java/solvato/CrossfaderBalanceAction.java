package solvato;

/**
 * Cue mix knob (PFL mix): sets the monitor knob from data2.
 */
final class CrossfaderBalanceAction extends OverridableAction {
    private TotalControlActions actions;

    CrossfaderBalanceAction(TotalControlActions actions) {
        this.actions = actions;
    }

    @Override
    public final void actionPerformed(MidiStroke key, int deck) {
        MixerKnob knob;
        if (deck == 2) {
            knob = AppContext.getInstance().rightSection.getMonitorKnob();
        } else {
            knob = AppContext.getInstance().leftSection.getMonitorKnob();
        }
        knob.applyKnobMode(key.getData2());
    }
}
