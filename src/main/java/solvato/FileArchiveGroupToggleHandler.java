/*
 * MIDI action that, on a value above the jogwheel centre, resets the Reloop directory/files mode
 * to 0 and then opens or closes the selected file archive group.
 */
package solvato;

import com.solvato.midi.reloop.MidiPreferences_Reloop;

final class FileArchiveGroupToggleHandler extends OverridableAction {
	private ReloopController mainWindow;
	
	FileArchiveGroupToggleHandler(ReloopController mainWindow1) {
	    mainWindow = mainWindow1;
	  }
	
	 @Override
	 public final void actionPerformed(MidiStroke midiStroke, int id) {
		    int value = midiStroke.getData2();
		    // A value equal to jogwheelCenter counts as no press and does nothing. The mode is
		    // reset before the toggle so the toggle always runs with the mode at 0.
		    if (value > mainWindow.jogwheelCenter) {
		    	MidiPreferences_Reloop.getInstance().setDirFilesMode(0);
		    	mainWindow.openOrCloseSelectedFileArchiveGroup();
		    }		
	 }
}
