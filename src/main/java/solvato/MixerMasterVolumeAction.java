/*
 * Passes the stroke's second data byte to the master volume slider's applyKnobMode, reached
 * through the MasterEffectsPanel singleton. playerID is not used.
 */
package solvato;

final class MixerMasterVolumeAction extends OverridableAction {
    MixerMasterVolumeAction(TotalControlSurface surface) {
    }

    @Override
    public final void actionPerformed(MidiStroke midiStroke, int playerID) {
        MasterEffectsPanel controClass = MasterEffectsPanel.getInstance();
        MasterVolumePanel masterVolume = controClass.volumePanel;
        masterVolume.volumeSlider.applyKnobMode(midiStroke.getData2());
    }
}
