/*
 * MIDI action that captures the focused deck right away and then queues a start or stop task for
 * it on the event dispatch thread, chosen by the stroke value.
 */
package solvato;

import javax.swing.SwingUtilities;

final class SoundPlayerStartStopHandler extends OverridableAction {
	@Override
	public final void actionPerformed(MidiStroke midiStroke, int id) {
		int value = midiStroke.getData2();
		SoundPlayerPanel selectedPlayer = mainWindow.getFocusedSoundPlayerPanel();	    
	    // Exactly 64 matches neither test and queues nothing. For example, 127 queues the start
	    // task and 0 queues the stop task.
	    if (value > 64) {
	      SwingUtilities.invokeLater(new SoundPlayerStartTask(this, selectedPlayer));
	    }
	    if (value < 64) {
	      SwingUtilities.invokeLater(new SoundPlayerStopTask(this, selectedPlayer));
	    }
	  }
	
	private ReloopController mainWindow;
	
	  SoundPlayerStartStopHandler(ReloopController mainWindow) {
	    this.mainWindow = mainWindow;
	  }
}
