/*
 * Carries a player ID and a pitch value to the event thread. There run looks up that player's
 * panel through the action's controller and sets its pitch slider from the value.
 */
package solvato;

final class PitchFaderUpdate implements Runnable {
    private PitchFaderAction3 action;
    private int pitchSoundPlayer1Val;
    private int playerID;

    PitchFaderUpdate(PitchFaderAction3 action, int id, int val) {
        this.action = action;
        this.playerID = id;
        this.pitchSoundPlayer1Val = val;
    }

    public final void run() {
        SoundPlayerPanel soundPlayer = this.action.controller.getSoundPlayerPanelByPlayerID(this.playerID);
        PitchSlider pitchSlider = soundPlayer.pitchSlider;
        pitchSlider.setPitchFromSlider(pitchSoundPlayer1Val, true);
    }
}
