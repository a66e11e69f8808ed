/*
 * Key-bound action that toggles playback on the main window's deck panel, then sets the shared
 * sampleFlag so repeats do nothing until something clears it, as DeactivateAction does.
 */
package solvato;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public final class ActivateAction extends AbstractAction {
	
	private PlayerKeyBindings mainWindow;
	
	
	
	public ActivateAction(PlayerKeyBindings mainWindow) {
		super();
		this.mainWindow = mainWindow;
	}

	public final void actionPerformed(ActionEvent ev) {
		// only trigger once while the key is held down
		if (!this.mainWindow.sampleFlag) { 
		  this.mainWindow.getDeckPanel().playPause.togglePlayback();
          this.mainWindow.sampleFlag = true;
		}
	}

}
