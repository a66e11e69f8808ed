package solvato;

/**
 * Volume fader of the Xponent: sets the deck's volume fader from data2 (0..127).
 */
final class PitchFaderAction5 extends OverridableAction {
    private TotalControlActions actions;

    PitchFaderAction5(TotalControlActions actions) {
        this.actions = actions;
    }

    @Override
    public final void actionPerformed(MidiStroke key, int deck) {
        VolumeSlider fader;
        if (deck == 1) {
            fader = AppContext.getInstance().leftSection.getVolumeSlider();
        } else {
            fader = AppContext.getInstance().rightSection.getVolumeSlider();
        }
        fader.setCurrentValue(10000.0D * key.getData2() / 128.0D);
    }
}
