package solvato;

/**
 * Jog wheel of the Xponent: pitches a playing deck, frame-searches a stopped one.
 */
final class JogwheelAction2 extends OverridableAction {
    private TotalControlActions actions;

    JogwheelAction2(TotalControlActions actions) {
        this.actions = actions;
    }

    @Override
    public final void actionPerformed(MidiStroke key, int deck) {
        SoundPlayerPanel player = actions.getSoundPlayerPanelByPlayerID(deck);
        if (player.settings.isPlaying() && !player.settings.isPaused()) {
            actions.jogwheelForPitching(deck, key);
        } else {
            actions.jogwheelForFrameSearching(deck, key);
        }
    }
}
