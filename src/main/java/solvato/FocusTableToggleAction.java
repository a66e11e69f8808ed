package solvato;

import com.solvato.midi.herculesdjconsole.MidiPreferences_HerculesConsole;

/**
*  Toggles the focus between the second deck's table and the library tree.
*/
final class FocusTableToggleAction extends OverridableAction {
    private HerculesConsoleController mixer;
    
    /** Sets up the action with the controller (used to check the threshold). */
    FocusTableToggleAction(HerculesConsoleController mixer) {
        super();
        this.mixer = mixer;
    }
    
    /**
    *  The action for moving the focus.
    *
    *  @param stroke the MIDI data
    *  @param row the current location of the controller
    */
    @Override
    public final void actionPerformed(MidiStroke stroke, int row) {
        MidiPreferences_HerculesConsole mp = MidiPreferences_HerculesConsole.getInstance();
        int focusTable = mp.getFocusTable();
        int data2 = stroke.getData2();
        if (data2 > mixer.jogwheelCenter) {
            if (focusTable == 2) {
                DualSoundPlayerPanel dm = DualSoundPlayerPanel.getInstance();
                SoundPlayerPanel p = dm.secondPlayer;
                FocusOrderPolicy.getInstance().focusComponent(p.playlist.table);
                mp.setFocusTable(1);
            } else {
                LibraryPanel lp = LibraryPanel.getInstance();
                FocusOrderPolicy.getInstance().focusComponent(lp.tree);
                mp.setFocusTable(2);
            }
        }
    }
}
