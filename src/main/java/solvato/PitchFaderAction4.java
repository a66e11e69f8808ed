/*
 * Sets a deck's pitch slider from a MIDI stroke's second data byte, then switches that deck's
 * search LED on the console: lit only when the value is exactly 63, dark for every other value.
 */
package solvato;

/**
 * The Class PitchFaderAction4.
 */
final class PitchFaderAction4 extends OverridableAction {

    private TotalControlSurface mixer;

    /**
     * Instantiates a new pitch fader action4.
     */
    PitchFaderAction4(TotalControlSurface mixer) {
        this.mixer = mixer;
    }

    @Override
    public final void actionPerformed(MidiStroke key, int deck) {

        final int data2 = key.getData2();
        // The panel is looked up by deck number and used directly, so deck has to name an existing
        // player.
        final SoundPlayerPanel SoundPlayerPanel = mixer.getSoundPlayerPanelByPlayerID(deck);
        SoundPlayerPanel.pitchSlider.setPitchFromSlider(data2, true);

        // Example: 63 lights deck 1's search LED, while 62 or 64 switch it off; deck numbers other
        // than 1 and 2 send no LED message at all.
        if (data2 == 63) {
            if (deck == 1) {
                mixer.sendMidiOut(TotalControlSurface.player1SearchLed, true);
            } else if (deck == 2) {
                mixer.sendMidiOut(TotalControlSurface.player2SearchLed, true);
            }
        } else {
            if (deck == 1) {
                mixer.sendMidiOut(TotalControlSurface.player1SearchLed, false);
            } else if (deck == 2) {
                mixer.sendMidiOut(TotalControlSurface.player2SearchLed, false);
            }
        }
    }
}
