/*
 * Runs a seek for one player while a button is held. A value above 64 starts that player's search
 * timer, and any other value stops it. The forward timer is used while the player is playing and
 * not paused, and the backward timer otherwise.
 */
package solvato;

final class DeckPlayerStartAction extends OverridableAction {
    private MidiDeckController controller;
    
    DeckPlayerStartAction(MidiDeckController controller){
        this.controller = controller;
    }
    
    @Override
    public final void actionPerformed(MidiStroke stroke, int playernum) {
        int data2 = stroke.getData2();
        SoundPlayerPanel p = controller.getSoundPlayerPanelByPlayerID(playernum);
        // An id of -1 is replaced by the id of the panel just looked up, so that the timer arrays
        // can be indexed. Ids are one-based, so player 1 uses slot 0.
        if (playernum == -1) {
            playernum = p.settings.getPlayerId();
        }
        if (p.settings.isPlaying() && p.settings.isPaused() == false) {
            if (data2 > 64) {
                // Makes the shared static direction non-negative before the forward timer starts,
                // so -3 becomes 3.
                MidiDeckController.direction = Math.abs(MidiDeckController.direction);
                // The timer is started only when it is not already running, so a repeated press
                // leaves a running timer alone.
                if (!controller.searchForwardTimers[playernum - 1].isRunning()) {
                    controller.searchForwardTimers[playernum - 1].start();
                }
            } else if (controller.searchForwardTimers[playernum - 1] != null
                    && controller.searchForwardTimers[playernum - 1].isRunning()) {
                controller.searchForwardTimers[playernum - 1].stop();
            }
        } else {
            if (data2 > 64) {
                if (!controller.searchBackwardTimers[playernum - 1].isRunning()) {
                    controller.searchBackwardTimers[playernum - 1].start();
                }
            } else if (controller.searchBackwardTimers[playernum - 1] != null
                    && controller.searchBackwardTimers[playernum - 1].isRunning()) {
                controller.searchBackwardTimers[playernum - 1].stop();
            }
        }
    }
    
}
