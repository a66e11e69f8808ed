/*
 * When the second data byte exceeds 64, calls focusTable on the second player's playlist table. It
 * then sends player2PlaySound switched on and player1PlaySound switched off, in that order.
 * playerID is not used.
 */
package solvato;

final class PlayerTwoSyncAction extends OverridableAction {
    private TotalControlSurface controClass;

    PlayerTwoSyncAction(TotalControlSurface controClass2) {
        this.controClass = controClass2;
    }

    @Override
    public final void actionPerformed(MidiStroke midiStroke, int playerID) {
        int midiVal;
        midiVal = midiStroke.getData2();
        if (midiVal > 64) {
            SoundPlayerPanel spp = this.controClass.getSoundPlayer2();
            ((PlaylistTable) spp.playlist.table).focusTable();
            controClass.sendMidiOut(TotalControlSurface.player2PlaySound, true);
            controClass.sendMidiOut(TotalControlSurface.player1PlaySound, false);
        }
    }

}
