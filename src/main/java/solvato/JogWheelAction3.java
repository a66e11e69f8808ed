/*
 * Routes jog wheel turns by the shared static console mode. Mode 0 pitches a playing, unpaused
 * player and otherwise feeds the spin counter, mode 1 uses FA handling and mode 2 uses playlist
 * handling. Any other mode does nothing.
 */
package solvato;

final class JogWheelAction3 extends OverridableAction {
    private MidiDeckController controller;
    
    JogWheelAction3(MidiDeckController controller){
        this.controller = controller;
    }
    
    @Override
    public final void actionPerformed(MidiStroke stroke, int playerid) {
        if (MidiDeckController.consoleMode == 0) {
            SoundPlayerPanel p = controller.getSoundPlayer();
            if (p.settings.isPlaying() && !controller.getSoundPlayer().settings.isPaused()) {
                controller.jogwheelForPitching(playerid, stroke);
                // Returning here keeps a pitch turn from also being counted as a spin.
                return;
            }
            controller.advanceSpinCounter(stroke.message.getData2());
        } else if (MidiDeckController.consoleMode == 1) {
            controller.jogwheelForFAMode(playerid, stroke);
        } else if (MidiDeckController.consoleMode == 2) {
            controller.jogwheelForPlaylistMode(playerid, stroke);
        }
    }
    
}
