/*
 * Runs a frame-by-frame search while a button is held. A value above 64 starts a per-player frame
 * search timer, and any other value stops it. Forward timers are used while the player is playing
 * and not paused, and backward timers otherwise.
 */
package solvato;

final class DeckPlayerStopAction extends OverridableAction {
   private MidiDeckController controller;
    
    DeckPlayerStopAction(MidiDeckController controller){
        this.controller = controller;
    }
    
    @Override
    public final void actionPerformed(MidiStroke stroke, int playernum) {
        int data2 = stroke.getData2();
        SoundPlayerPanel p = controller.getSoundPlayerPanelByPlayerID(playernum);
        // Replaces -1 with the panel's own player id. The arrays are indexed by id minus one, so
        // id 2 uses slot 1.
        if (playernum == -1) {
            playernum = p.settings.getPlayerId();
        }
        if (p.settings.isPlaying() && p.settings.isPaused() == false) {
            if (data2 > 64) {
                // The timer is started only if it is idle, so repeated press messages do not touch
                // a running timer.
                if (!controller.frameSearchForwardTimers[playernum - 1].isRunning()) {
                    controller.frameSearchForwardTimers[playernum - 1].start();
                }
            } else if (controller.frameSearchForwardTimers[playernum - 1] != null
                    && controller.frameSearchForwardTimers[playernum - 1].isRunning()) {
                controller.frameSearchForwardTimers[playernum - 1].stop();
            }
        } else {
            if (data2 > 64) {
                if (!controller.frameSearchBackwardTimers[playernum - 1].isRunning()) {
                    controller.frameSearchBackwardTimers[playernum - 1].start();
                }
            } else if (controller.frameSearchBackwardTimers[playernum - 1] != null
                    && controller.frameSearchBackwardTimers[playernum - 1].isRunning()) {
                controller.frameSearchBackwardTimers[playernum - 1].stop();
            }
        }
    }
    
}
