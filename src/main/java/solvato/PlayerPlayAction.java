package solvato;

/**
 * Starts or stops the search timers of a player depending on the received
 * data2 value. A player that is playing and not in one shot mode uses the
 * search timers, otherwise the frame search timers are used.
 */
final class PlayerPlayAction extends OverridableAction {

    private ConsoleActionMapper controller;

    PlayerPlayAction(ConsoleActionMapper consoleActionMapper) {
        controller = consoleActionMapper;
    }

    @Override
    public final void actionPerformed(MidiStroke midiStroke, int deviceID) {
        // deviceID is 1-based and indexes the timer arrays at deviceID - 1.
        int data2 = midiStroke.getData2();
        SoundPlayerPanel deck = controller.getSoundPlayerPanelByPlayerID(deviceID);
        // A playing, unpaused deck uses the search timers; a stopped or paused one uses the frame
        // search timers.
        if (deck.settings.isPlaying() && !deck.settings.isPaused()) {
            // data2 above jogwheelCenter starts the forward timer only if it is not running. At or
            // below it, a running timer is stopped.
            if (data2 > controller.jogwheelCenter) {
                if (!controller.searchForwardTimers[deviceID - 1].isRunning()) {
                    controller.searchForwardTimers[deviceID - 1].start();
                }
            } else if (controller.searchForwardTimers[deviceID - 1] != null && controller.searchForwardTimers[deviceID - 1].isRunning()) {
                controller.searchForwardTimers[deviceID - 1].stop();
            }
        } else if (data2 > controller.jogwheelCenter) {
            if (!controller.frameSearchForwardTimers[deviceID - 1].isRunning()) {
                controller.frameSearchForwardTimers[deviceID - 1].start();
            }
        } else if (controller.frameSearchForwardTimers[deviceID - 1] != null && controller.frameSearchForwardTimers[deviceID - 1].isRunning()) {
            controller.frameSearchForwardTimers[deviceID - 1].stop();
        }
    }
}
