/*
 * Queued on the Swing event thread by PlayerSelectAction, it calls dragStarted on the pitch slider
 * of the panel found by player id.
 */
package solvato;

/*
*  Starts the cue of the sound player.
*/
final class PlayerCueStartTask implements Runnable {
    private int playerId;
    private PlayerSelectAction action;
    
    PlayerCueStartTask(PlayerSelectAction action, int playerId) {
        this.action = action;
        this.playerId = playerId;
    }
    
    public final void run() {
        SoundPlayerPanel p = action.mixer.getSoundPlayerPanelByPlayerID(playerId);
        p.pitchSlider.dragStarted();
    }   
}
