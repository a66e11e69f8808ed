/*
 * Moves the selection to the next row of whichever list the controller's MIDI preferences mark as
 * focused, but only when the stroke's second data byte exceeds the owner's jog-wheel centre. Focus
 * 0 is the first player's playlist, 1 the second player's, 2 the library tree and 3 the library
 * table. Other focus ids, and values at or below the centre, change nothing.
 */
package solvato;

import com.solvato.midi.reloop.MidiPreferences_Reloop;

final class ReloopFocusPrevAction extends OverridableAction {

    private ReloopController owner;

    ReloopFocusPrevAction(ReloopController reloopController) {
        owner = reloopController;
    }

    @Override
    public final void actionPerformed(MidiStroke midiStroke, int playerID) {
        MidiPreferences_Reloop instance = MidiPreferences_Reloop.getInstance();
        int focusTableId = instance.getFocusTable();
        int data2 = midiStroke.getData2();
        if (data2 > owner.jogwheelCenter) {
            if (focusTableId == 0) {
                DualSoundPlayerPanel deckManager = DualSoundPlayerPanel.getInstance();
                ((PlaylistTable) deckManager.firstPlayer.playlist.table).selectNextRow();
                return;
            } else if (focusTableId == 1) {
                DualSoundPlayerPanel deckManager = DualSoundPlayerPanel.getInstance();
                ((PlaylistTable) deckManager.secondPlayer.playlist.table).selectNextRow();
                return;
            } else if (focusTableId == 2) {
                LibraryPanel libraryPanel = LibraryPanel.getInstance();
                libraryPanel.tree.selectNextRow(true);
                return;
            } else if (focusTableId == 3) {
                LibraryPanel libraryPanel = LibraryPanel.getInstance();
                libraryPanel.table.selectNextRow();
                return;
            }
        }
    }

}
