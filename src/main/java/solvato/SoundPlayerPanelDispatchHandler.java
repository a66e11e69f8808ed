/*
 * MIDI action that compares the stroke value with the jogwheel centre and queues a lower or a
 * raise task for the deck given by id on the event dispatch thread.
 */
package solvato;

import javax.swing.SwingUtilities;

final class SoundPlayerPanelDispatchHandler extends OverridableAction {
	@Override
	public final void actionPerformed(MidiStroke midiStroke, int id) {
		int playerId = id;
		int value = midiStroke.getData2();
		// A value below the centre queues the lower task. Equal or higher values queue the raise
		// task.
		if (value < mainWindow.jogwheelCenter) {
			SwingUtilities.invokeLater(new SoundPlayerPanelLowerTask(this, playerId));
		} else {
			SwingUtilities.invokeLater(new SoundPlayerPanelRaiseTask(this, playerId));
		}		
	}
	
	/**
	 * This field is package-visible because the queued tasks read it to find the panel.
	 */
	final ReloopController mainWindow;
	
	SoundPlayerPanelDispatchHandler(ReloopController mainWindow) {
		this.mainWindow = mainWindow;		
	}
}
