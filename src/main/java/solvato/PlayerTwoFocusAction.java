/*
 * When the second data byte exceeds 64, calls focusTable on the second sound player's playlist
 * table. playerID plays no part.
 */
package solvato;

final class PlayerTwoFocusAction extends OverridableAction {
    private ReloopController reloop;

    PlayerTwoFocusAction(ReloopController reloop) {
        this.reloop = reloop;
    }

    @Override
    public final void actionPerformed(MidiStroke midiStroke, int playerID) {
        int midiVal;
        midiVal = midiStroke.getData2();
        if (midiVal > 64) {
            SoundPlayerPanel spp = this.reloop.getSoundPlayer2();
            ((PlaylistTable) spp.playlist.table).focusTable();
        }
    }

}
