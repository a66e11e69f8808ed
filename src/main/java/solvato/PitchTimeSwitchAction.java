package solvato;

final class PitchTimeSwitchAction extends OverridableAction {
    private BcdMixerController controller;

    PitchTimeSwitchAction(BcdMixerController controller) {
        this.controller = controller;
    }

    @Override
    public final void actionPerformed(MidiStroke ms, int val1) {
        int val2 = ms.getData2();

        // Only values above 64 act, so a value of 64 or below does nothing.
        if (val2 > 64) {
            // deckA
            SoundPlayerPanel panel1 = controller.getSoundPlayerPanelByPlayerID(1);
            PitchModeButton button = panel1.pitchModeButton;

            // Press the button - this will change the mode
            button.doClick(0);

            // deckB
            SoundPlayerPanel panel2 = controller.getSoundPlayerPanelByPlayerID(2);
            PitchModeButton button2 = panel2.pitchModeButton;

            // Press the button - this will change the mode
            button2.doClick(0);

            // The LED shows deck A's mode after the click; deck B's mode is not checked.
            controller.sendMidiOut(PlaybackController.pitchTimeLed, button.mode == 1);
        }
    }
}
