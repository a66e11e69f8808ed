/*
 * Loads the selected track into whichever sound player panel the surface reports as focused,
 * ignoring both the stroke and the deck number.
 */
package solvato;

/**
 * The Class LoadPlaylistAction.
 */
final class LoadPlaylistAction extends OverridableAction {

    private TotalControlSurface mixer;

    /**
     * Instantiates a new load playlist action.
     */
    LoadPlaylistAction(TotalControlSurface surface) {
        mixer = surface;
    }

    @Override
    public final void actionPerformed(MidiStroke key, int deck) {
        final SoundPlayerPanel player = mixer.getFocusedSoundPlayerPanel();
        player.loadSelectedTrack();
    }
}
