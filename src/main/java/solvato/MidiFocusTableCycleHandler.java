/*
 * MIDI action that moves keyboard focus around four tables in a fixed cycle on each press. The
 * position is kept in the Reloop preferences as focus table 0 to 3.
 */
package solvato;

import com.solvato.midi.reloop.MidiPreferences_Reloop;

final class MidiFocusTableCycleHandler extends OverridableAction {	
	@Override
	public final void actionPerformed(MidiStroke midiStroke, int id) {
		MidiPreferences_Reloop midiPrefs = MidiPreferences_Reloop.getInstance(); 
		int currentFocusTable  = midiPrefs.getFocusTable();

	    int value = midiStroke.getData2();
	    // Only values above jogwheelCenter advance the cycle. Equal or lower values are ignored.
	    if (value > mainWindow.jogwheelCenter) {

	      // The cycle runs 0 to 1 (second player table), 1 to 2 (library tree), 2 to 3 (library
	      // table) and 3 back to 0 (first player table). Any other stored value matches no branch
	      // and nothing changes.
	      if (currentFocusTable == 0) {
	    	// focus second player table
	        FocusOrderPolicy.getInstance().focusComponent(DualSoundPlayerPanel.getInstance().secondPlayer.playlist.table);
	        midiPrefs.setFocusTable(1);
	      } else
	      if (currentFocusTable == 1) {
	    	// focus tree
	          FocusOrderPolicy.getInstance().focusComponent(LibraryPanel.getInstance().tree);
	          midiPrefs.setFocusTable(2);
	      } else
		      if (currentFocusTable == 2) {
		    	// focus library table
		          FocusOrderPolicy.getInstance().focusComponent(LibraryPanel.getInstance().table);
		          midiPrefs.setFocusTable(3);
		      } else
	          if (currentFocusTable == 3) {
	        	// focus first player table
	            FocusOrderPolicy.getInstance().focusComponent(DualSoundPlayerPanel.getInstance().firstPlayer.playlist.table);
	            midiPrefs.setFocusTable(0);	
	          }	      
	    }
	  }	
	
	private ReloopController mainWindow;
	
	MidiFocusTableCycleHandler(ReloopController mainWindow) {
	    this.mainWindow = mainWindow;
	  }
}
