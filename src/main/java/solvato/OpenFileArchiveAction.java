/*
 * When the value is above the controller's jogwheel center, this sets the dir/files mode
 * preference to 0 and then asks the controller to open or close the selected file archive group.
 * Lower values do nothing.
 */
package solvato;

import com.solvato.midi.herculesdjconsole.MidiPreferences_HerculesConsole;

/**
*  Action for opening or closing the currently selected FileArchiveGroup.
*/
final class OpenFileArchiveAction extends OverridableAction {
    private HerculesConsoleController mixer;
    
    OpenFileArchiveAction(HerculesConsoleController mixer) {
        super();
        this.mixer = mixer;
    }
    
    @Override
    public final void actionPerformed(MidiStroke stroke, int row) {
        int data2 = stroke.getData2();
        if (data2 > mixer.jogwheelCenter) {
            MidiPreferences_HerculesConsole mp = MidiPreferences_HerculesConsole.getInstance();
            mp.setDirFilesMode(0);
            mixer.openOrCloseSelectedFileArchiveGroup();
        }
    }
}
