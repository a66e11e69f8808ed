/*
 * Queued on the Swing event thread by PlayerSelectAction, it calls dragEnded on the pitch slider
 * of the panel found by player id.
 */
package solvato;

/*
*   Stops the cue of the sound player.
*/
final class PlayerCueStopTask implements Runnable {
    private int playerId;
    private PlayerSelectAction action;
    
    PlayerCueStopTask(PlayerSelectAction action, int playerId) {
        this.action = action;
        this.playerId = playerId;
    }
    
    public final void run() {
        SoundPlayerPanel p = action.mixer.getSoundPlayerPanelByPlayerID(playerId);
        p.pitchSlider.dragEnded();
    }   
}
