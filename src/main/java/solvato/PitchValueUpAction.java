/*
 * When the second data byte exceeds 64, calls dragStarted on the pitch slider of the panel found
 * by getSoundPlayerPanelByPlayerID. Values up to 64 are ignored.
 */
package solvato;

final class PitchValueUpAction extends OverridableAction {
    private TotalControlSurface controClass;

    PitchValueUpAction(TotalControlSurface controClass2) {
        this.controClass = controClass2;
    }

    @Override
    public final void actionPerformed(MidiStroke midiStroke, int playerID) {
        int midiVal;
        midiVal = midiStroke.getData2();
        if (midiVal > 64) {
            SoundPlayerPanel soundP = this.controClass.getSoundPlayerPanelByPlayerID(playerID);
            PitchSlider pitchSlider = soundP.pitchSlider;
            pitchSlider.dragStarted();
        }
    }

}
