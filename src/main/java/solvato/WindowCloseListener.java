/*
 * Disposes the chooser's hosting frame when the window is closed, without firing the approved
 * property that ImportAction fires.
 */
package solvato;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class WindowCloseListener extends WindowAdapter {
	@Override
	public final void windowClosing(WindowEvent arg0) {
		dialog.dialog.dispose();
	}
	
	
	WindowCloseListener(PlaylistChooserDialog dialog) {
		this.dialog = dialog;
	}
	
	
	private PlaylistChooserDialog dialog;	
}
