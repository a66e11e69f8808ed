package solvato;

import com.solvato.midi.herculesdjconsole.MidiPreferences_HerculesConsole;

/**
*  Moves the selection up in the table or tree that currently has the focus.
*/
final class FocusTableUpAction extends OverridableAction {
    private HerculesConsoleController mixer;
    
    /** Sets up the action with the controller (used to check the threshold). */
    FocusTableUpAction(HerculesConsoleController mixer) {
        super();
        this.mixer = mixer;
    }
    
    /**
    *  The action for moving the selection up.
    *
    *  @param stroke the MIDI data
    *  @param row the current location of the controller
    */
    @Override
    public final void actionPerformed(MidiStroke stroke, int row) {
        MidiPreferences_HerculesConsole mp = MidiPreferences_HerculesConsole.getInstance();
        int focusTable = mp.getFocusTable();
        int data2 = stroke.getData2();
        // Acts only above jogwheelCenter. Values at or below it never move the selection.
        if (data2 > mixer.jogwheelCenter) {
            // focusTable picks the target: 0 is the first deck's playlist, 1 the second deck's, 2
            // the library tree and 3 the library table. Other values do nothing.
            if (focusTable == 0) {
                DualSoundPlayerPanel dm = DualSoundPlayerPanel.getInstance();
                // The playlist table must be a BaseTrackTable, or the cast below throws
                // ClassCastException.
                SoundPlayerPanel p = dm.firstPlayer;
                ((BaseTrackTable) p.playlist.table).selectPreviousRow();
            } else if (focusTable == 1) {
                DualSoundPlayerPanel dm = DualSoundPlayerPanel.getInstance();
                SoundPlayerPanel p = dm.secondPlayer;
                ((BaseTrackTable) p.playlist.table).selectPreviousRow();
            } else if (focusTable == 2) {
                LibraryPanel lp = LibraryPanel.getInstance();
                lp.tree.selectPreviousRow(true);
            } else if (focusTable == 3) {
                LibraryPanel lp = LibraryPanel.getInstance();
                lp.table.selectPreviousRow();
            }
        }
    }
}
