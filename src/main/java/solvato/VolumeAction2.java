package solvato;

/**
 * Crossfader of the Total Control: moves the crossfader to data2.
 */
final class VolumeAction2 extends OverridableAction {
    VolumeAction2(TotalControlSurface surface) {
    }

    @Override
    public final void actionPerformed(MidiStroke midiStroke, int playerID) {
        CrossfaderSlider slider = AppContext.getInstance().midSection.primaryPanel;
        slider.setFromMidi(midiStroke.getData2());
    }
}
